/*
 * On every transform call, sets the pager's child clipping from the subclass and then lets the
 * subclass turn the page for its position.
 */
package priveria.kartela.ui.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/** A page transformer that lets its subclass say whether the pager clips its pages and how a page turns. */
public abstract class PageTransformerBase implements ViewPager.PageTransformer {

    protected abstract boolean shouldClipChildren();

    protected abstract void applyRotation(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // A page whose parent isn't a ViewGroup skips the clipping step but is still rotated.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).setClipChildren(shouldClipChildren());
        }
        applyRotation(page, position);
    }
}
