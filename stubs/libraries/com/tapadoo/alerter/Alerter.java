// Stand-in for the Alerter library (com.tapadoo.alerter), written for this project: a title/text banner at the top of the activity.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {

    private static final long DURATION = 3000L;
    private static final String TAG = "alerter";

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private Drawable background;
    private int iconId;
    private boolean swipeToDismiss;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundDrawable(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public Alerter setIcon(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        this.swipeToDismiss = true;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View previous = decor.findViewWithTag(TAG);
        if (previous != null) {
            decor.removeView(previous);
        }

        final float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        int statusId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = statusId > 0 ? activity.getResources().getDimensionPixelSize(statusId) : 0;

        final LinearLayout banner = new LinearLayout(activity);
        banner.setTag(TAG);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad + statusBar, pad, pad);
        // With no setBackgroundDrawable or setIcon call, this stub shows no background and no
        // icon, unlike Alerter, which falls back to a default colour and a default notification
        // icon.
        banner.setBackground(background);
        if (iconId != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconId);
            int size = (int) (40 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = pad;
            banner.addView(icon, lp);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setTextSize(16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(titleView);
        }
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(0xFFFFFFFF);
            textView.setTextSize(14);
            texts.addView(textView);
        }
        banner.addView(texts);

        final Runnable hide = () -> banner.animate().alpha(0f).withEndAction(() -> decor.removeView(banner));
        banner.setOnClickListener(v -> hide.run());
        if (swipeToDismiss) {
            banner.setOnTouchListener(new View.OnTouchListener() {
                private float downX;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    float dx = e.getRawX() - downX;
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = e.getRawX();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            v.setTranslationX(dx);
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (Math.abs(dx) > v.getWidth() / 3f || Math.abs(dx) < 10 * density) {
                                hide.run();
                            } else {
                                v.animate().translationX(0f);
                            }
                            return true;
                        default:
                            v.setTranslationX(0f);
                            return true;
                    }
                }
            });
        }

        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.setAlpha(0f);
        banner.animate().alpha(1f);
        banner.postDelayed(hide, DURATION);
    }
}
