/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown there is
 * swallowed instead of crashing.
 */
package priveria.kartela.architecture.adapters.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The brochure pages' pager: a ViewPager that ignores the pointer-index errors a zoomed page's
 * multi-touch gestures can raise while it intercepts them.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false leaves the event with the child page instead of letting the pager
            // take over the gesture.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
