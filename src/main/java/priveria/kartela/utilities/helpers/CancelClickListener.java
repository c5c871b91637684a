/*
 * Dialog button listener that cancels the held SslErrorHandler when clicked, so the WebView stops
 * loading the page that raised the certificate error.
 */
package priveria.kartela.utilities.helpers;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }

    CancelClickListener(SslError error, SslErrorHandler handler) {
        this.handler = handler;
    }
}
