// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), written for this project: the platform's spinning progress view.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    /**
     * Ignores the library's indicatorName and indicatorColor attributes.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
