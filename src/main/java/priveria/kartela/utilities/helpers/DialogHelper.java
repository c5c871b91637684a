/*
 * Shows an error alert built from app resources: a fixed title, the caller's message, and one
 * neutral button whose shared listener only dismisses the dialog.
 */
package priveria.kartela.utilities.helpers;

import android.app.AlertDialog;
import android.content.Context;

import priveria.kartela.R;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() { }

    public final void showErrorDialog(Context context, String message){
        // The dialog is shown at once, so the context must be able to host a window, such as an
        // Activity.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(context.getString(R.string.ops))
                .setMessage(message)
                .setNeutralButton(context.getString(R.string.okay), NeutralClickListener.INSTANCE)
                .create()
                .show();
    }
}
