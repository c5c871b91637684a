/*
 * Staggered-grid decoration that adds spacing on one side of each item, chosen from its span
 * index, plus double spacing below every item.
 */
package priveria.kartela.utilities.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public StaggeredSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The cast needs layout params from a StaggeredGridLayoutManager; any other manager's
        // params make it throw.
        int index = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();

        if(position > 0) {
            // Span 1 gets left spacing and any other span gets right spacing, so in two columns
            // the gap between them is two spacings wide.
            if(index == 1){
                outRect.left = spacing;
            } else {
                outRect.right = spacing;
            }
            outRect.bottom = spacing * 2;
        } else {
            outRect.right = spacing;
            outRect.bottom = spacing * 2;
        }

    }
}
