/*
 * Abstract base that holds a web view screen's WebView and its included toolbar binding.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding termsPrivacy;
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        // The toolbar parameter is exposed as termsPrivacy, so callers reach the toolbar through
        // that name.
        this.termsPrivacy = toolbar;
        this.webView = webView;
    }
}
