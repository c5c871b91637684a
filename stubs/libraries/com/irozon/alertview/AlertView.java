// Stand-in for the AlertView library (com.irozon.alertview), written for this project: a bottom sheet of actions.
package com.irozon.alertview;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.irozon.alertview.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

public class AlertView {

    private final String title;
    private final String message;
    private final List<AlertAction> actions = new ArrayList<>();

    // Only AlertStyle.BOTTOM_SHEET exists here, so the style needs no handling.
    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public void show(AppCompatActivity activity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (title != null && !title.isEmpty()) {
            list.addView(row(activity, title, 14, Typeface.DEFAULT_BOLD));
        }
        if (message != null && !message.isEmpty()) {
            list.addView(row(activity, message, 14, Typeface.DEFAULT));
        }
        TypedValue ripple = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        for (final AlertAction action : actions) {
            TextView item = row(activity, action.getTitle(), 18, Typeface.DEFAULT);
            item.setBackgroundResource(ripple.resourceId);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                action.getAction().invoke(action);
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    private static TextView row(AppCompatActivity activity, String text, int sp, Typeface face) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTypeface(face);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
