/*
 * Builds the whole view of the confirm dialog in code: a white vertical column with the bold
 * title, the message and a row of two buttons. Each click dismisses the dialog before the listener
 * runs. The callback gets the label of the clicked button, ok or cancel, not the dialog title.
 */
package priveria.kartela.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import priveria.kartela.settings.UiUtils;

/**
 * A title, a message and two buttons. Either button closes the dialog and hands its own label to
 * the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onPositiveClick(String title);

        void onNegativeClick(String title);
    }

    public ConfirmDialog(Context context, ConfirmListener listener, String title, String message, String ok, String cancel) {
        super(context);
        // The no-title feature has to be requested before the setContentView call at the end, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A single 16 dp padding, converted by UiUtils, is used around the column and above and
        // below the message.
        int pad = UiUtils.dpToPx(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, pad, 0, pad);
        layout.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        // With END gravity the row sits against the right edge; cancel is added first, so it
        // appears to the left of ok.
        buttons.setGravity(Gravity.END);
        Button negative = new Button(context);
        negative.setText(cancel);
        negative.setOnClickListener(v -> {
            // The listener must not be null, because it is called without a check on every click.
            dismiss();
            listener.onNegativeClick(cancel);
        });
        buttons.addView(negative);
        Button positive = new Button(context);
        positive.setText(ok);
        positive.setOnClickListener(v -> {
            dismiss();
            listener.onPositiveClick(ok);
        });
        buttons.addView(positive);
        layout.addView(buttons);
        setContentView(layout);
    }
}
