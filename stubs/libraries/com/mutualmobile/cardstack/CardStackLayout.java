// Stand-in for the CardStack library (com.mutualmobile.cardstack), written for this project: stacks its children with a small offset.
package com.mutualmobile.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardStackLayout extends FrameLayout {

    public CardStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gap is a fixed 40dp in this stub, unlike CardStack, where XML attributes set it.
        int gap = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(i * gap);
        }
    }
}
