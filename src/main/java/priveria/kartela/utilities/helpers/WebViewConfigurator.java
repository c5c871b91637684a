/*
 * Prepares a WebView for the app's web content. It enables wide viewport, JavaScript, app cache
 * and DOM storage, and installs a default WebChromeClient plus an SslAwareWebViewClient tied to
 * the given activity. It then loads a fixed start page.
 */
package priveria.kartela.utilities.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewConfigurator {
    public static final WebViewConfigurator INSTANCE = new WebViewConfigurator();

    private WebViewConfigurator() { }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configure(Activity activity, WebView webView){
        // Every getSettings call returns the same WebView's settings object, so all these separate
        // locals change one shared set of settings.
        WebSettings watch = webView.getSettings();
        watch.setLoadWithOverviewMode(true);

        WebSettings signup = webView.getSettings();
        signup.setUseWideViewPort(true);

        WebSettings contact = webView.getSettings();
        contact.setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings scriptSettings = webView.getSettings();
        scriptSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        scriptSettings = webView.getSettings();
        scriptSettings.setJavaScriptEnabled(true);

        WebSettings cacheSettings = webView.getSettings();
        cacheSettings.setAppCacheEnabled(true);

        WebSettings storageSettings = webView.getSettings();
        storageSettings.setDomStorageEnabled(true);

        // Installed before loadUrl, so certificate errors and link handling on the first page
        // already go through it.
        webView.setWebViewClient(new SslAwareWebViewClient(activity));
        // This start address contains "lessons", so SslAwareWebViewClient keeps links containing
        // that text inside the WebView.
        webView.loadUrl("https://lessons.example/ro?s=as_rks");
    }
}
