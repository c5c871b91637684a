/*
 * ViewPager page transformer that shrinks pages horizontally and pulls them toward the centre,
 * more strongly the farther each page sits from the pager's middle. Pages nearer the middle also
 * get higher elevation.
 */
package priveria.kartela.utilities.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class CenterScaleTransformer implements ViewPager.PageTransformer {

    private int offsetPx;
    private ViewPager pager;

    public CenterScaleTransformer(Context context){
        // 180 dp converted to pixels once, rounded to the nearest pixel; it scales the horizontal
        // shift in transformPage.
        offsetPx = dpToPx(context, 180);
    }

    private int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void transformPage(View view, float position) {
        // The parent is cached on the first call, so the transformer serves a single ViewPager.
        if (pager == null) pager = (ViewPager) view.getParent();

        // Signed distance in pixels from the page's centre to the visible centre of the pager; it
        // is positive for pages to the right.
        float translate = (float) (view.getLeft() - pager.getScrollX() + view.getMeasuredWidth()/2 - pager.getMeasuredWidth()/2);
        float translationCoefficient = 0.38f;
        // For a page one full pager width to the right, translate becomes 0.38, giving a scale of
        // 0.62 and a shift of -0.38 × offsetPx toward the centre.
        translate = translate * translationCoefficient / pager.getMeasuredWidth();
        float scaleWhenCentered = 1 - Math.abs(translate);

        if (scaleWhenCentered > 0) {
            view.setScaleX(scaleWhenCentered);
            view.setTranslationX(-offsetPx * translate);
            ViewCompat.setElevation(view, 0);
        }


        // This replaces the 0 set above, so the final elevation is always scaleWhenCentered.
        ViewCompat.setElevation(view, scaleWhenCentered);
    }
}
