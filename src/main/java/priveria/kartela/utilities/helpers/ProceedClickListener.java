package priveria.kartela.utilities.helpers;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

final class ProceedClickListener implements DialogInterface.OnClickListener {

    final SslErrorHandler handler;

    ProceedClickListener(SslError error, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A page whose certificate fails its check is never loaded, whatever the answer.
        this.handler.cancel();
    }
}
