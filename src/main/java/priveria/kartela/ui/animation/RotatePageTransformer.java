/*
 * Page transformer that clips children and tilts each page about its bottom-centre pivot by an
 * angle proportional to its position.
 */
package priveria.kartela.ui.animation;

import android.view.View;

public class RotatePageTransformer extends PageTransformerBase {
    @Override
    protected boolean shouldClipChildren() {
        return true;
    }

    @Override
    protected void applyRotation(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 1.0f);
        // The factors multiply to 18.75 degrees per unit of position, so a page at position 1
        // turns 18.75 degrees clockwise and one at -1 turns the same amount counter-clockwise.
        page.setRotation(-15.0f * position * -1.25f);
    }

}
