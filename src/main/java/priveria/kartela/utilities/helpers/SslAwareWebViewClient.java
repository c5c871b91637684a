/*
 * WebView client with two jobs. On a certificate error it asks the user in a dialog whether to
 * continue and passes the SslErrorHandler to ProceedClickListener or CancelClickListener. For
 * navigation, it keeps URLs containing "lessons" inside the WebView and sends all others to an
 * external app through an ACTION_VIEW intent.
 */
package priveria.kartela.utilities.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public final class SslAwareWebViewClient extends WebViewClient {
    final Activity activity;

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // With a null activity no dialog is built, and the handler gets neither proceed nor cancel
        // here.
        if (activity != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String message = "Certificate error.";

            // Each listed primary error picks its own message; any other code keeps the default
            // text.
            switch (error.getPrimaryError()) {

                case SslError.SSL_NOTYETVALID:
                    message = "Çertifikata nuk është valide ende.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "Çertifikata ka skaduar.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "Çertifikata nuk përshtatet.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "Çertifikata nuk është e besueshme.";
                    break;
                case SslError.SSL_DATE_INVALID:
                    message = "Çertifikata nuk është valide.";

            }

            AlertDialog dialog = builder.create();
            // The chosen message is placed before the fixed question in one string.
            String msg = String.format(Locale.getDefault()
                    ,"%s A deshironi te vazhdoni gjithsesi?"
                    ,message);

            dialog.setTitle("Error: SSL Çertifikata");
            dialog.setMessage(msg);
            // The positive button proceeds and the negative one cancels; each listener holds the
            // same handler.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE
                    ,"Po"
                    ,new ProceedClickListener(error, handler));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE
                    ,"Jo"
                    ,new CancelClickListener(error, handler));
            dialog.show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A case-sensitive substring test anywhere in the URL, so a matching path or query
        // parameter also keeps the link inside the WebView.
        if (kotlin.text.StringsKt.contains(url, "lessons", false)) {
            // The URL is loaded in place, and returning true stops the WebView from handling the
            // same navigation again.
            view.loadUrl(url);
            return true;
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));

            // The intent is only launched while the activity has window focus. If no app can open
            // the URL, the exception is swallowed and the tap does nothing.
            if (activity != null && activity.hasWindowFocus())
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {}

            // Returns true in this branch too, so the WebView never navigates to these URLs
            // itself.
            return true;
        }
    }

    SslAwareWebViewClient(final Activity activity) {
        super();
        this.activity = activity;
    }
}
