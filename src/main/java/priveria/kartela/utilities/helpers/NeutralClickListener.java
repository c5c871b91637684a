/*
 * Stateless click listener that only dismisses the dialog it is attached to, so the one INSTANCE
 * can serve every dialog.
 */
package priveria.kartela.utilities.helpers;

import android.content.DialogInterface;

final class NeutralClickListener implements DialogInterface.OnClickListener{
    public static final NeutralClickListener INSTANCE = new NeutralClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
