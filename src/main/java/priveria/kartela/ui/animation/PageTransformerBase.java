package priveria.kartela.ui.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A page transformer that applies its subclass's rotation to each page as the pager scrolls.
 */
public abstract class PageTransformerBase implements ViewPager.PageTransformer {

    protected abstract boolean shouldClipChildren();

    protected abstract void applyRotation(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).setClipChildren(shouldClipChildren());
        }
        applyRotation(page, position);
    }
}
