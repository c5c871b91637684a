package priveria.kartela.architecture.fragments.profile;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class SafeWebViewClient extends WebViewClient {
    /**
     * Only classes in this package can create an instance.
     */
    SafeWebViewClient() {}

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Fails with NullPointerException on a null handler before delegating.
        Objects.requireNonNull(handler);
        // Pages with certificate errors are not loaded; the default handling cancels the request.
        super.onReceivedSslError(view, handler, error);
    }
}
