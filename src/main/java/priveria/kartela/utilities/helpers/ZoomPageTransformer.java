/*
 * Scales each page from its swipe position and derives the page's alpha from that scale.
 */
package priveria.kartela.utilities.helpers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks and fades the pages beside the current one while the pager is swiped. */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page away are only hidden; their scale is left as it was.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha runs linearly from 0.5 at scale 0.85 to 1 at scale 1. Position 0.1 gives scale 0.9
        // and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67; beyond position 0.15 both values stay at their
        // floor.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
