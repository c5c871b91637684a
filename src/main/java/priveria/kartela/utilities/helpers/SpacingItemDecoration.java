/*
 * Grid decoration that puts full spacing on the outer edge of each row and half spacing between
 * neighbouring columns. Every item gets bottom spacing, and only the first row gets top spacing.
 */
package priveria.kartela.utilities.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public SpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        int position = parent.getChildLayoutPosition(view); // item position
        // With one or two spans an item is either first or last in its row. With spacing 16 in two
        // columns, the left item gets 16 left and 8 right, and the right item gets 8 left and 16
        // right.
        if(spanCount <= 2){
            if (position == 0 || position % spanCount == 0){
                outRect.left = spacing;
                outRect.right = spacing/2;
            }else {
                outRect.left = spacing/2;
                outRect.right = spacing;
            }
        } else {
            if (position == 0 || position % spanCount == 0){
                outRect.left = spacing;
                outRect.right = spacing/2;
            }else if ((position % spanCount == spanCount-1)){
                outRect.left = spacing/2;
                outRect.right = spacing;
            }else {
                outRect.left = spacing/2;
                outRect.right = spacing/2;
            }
        }
        // Only positions below spanCount are in the top row.
        outRect.top = position < spanCount ? spacing: 0;

    }
}
