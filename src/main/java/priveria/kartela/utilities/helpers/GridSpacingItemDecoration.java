/*
 * RecyclerView decoration that spaces items in one of three arrangements. The arrangement comes
 * from the constructor's layout type or, when that is -1, is worked out once from the layout
 * manager. getItemOffsets passes each item's adapter position and the item count to applyOffsets,
 * which fills the offset rect. Only the last item, last column or last row gets the trailing
 * spacing, so every gap between items stays one spacing wide.
 */
package priveria.kartela.utilities.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    // 0 = horizontal list, 1 = vertical list, 2 = grid, -1 = resolve from the layout manager
    private int layoutType;

    public GridSpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    /**
     * GridLayoutManager is tested first because it is also a linear manager. Any other manager
     * counts as a vertical list unless it scrolls horizontally.
     */
    private final int resolveLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return 2;
        }
        if (!layoutManager.canScrollHorizontally()) {
            return 1;
        }
        return 0;
    }

    private final void applyOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        // The resolved type is stored in the field, so it is worked out only on the first call and
        // kept after that.
        if (this.layoutType == -1) {
            this.layoutType = resolveLayoutType(layoutManager);
        }
        int type = this.layoutType;
        if (type != 0) {
            if (type != 1) {
                // Grid spacing needs a span count. A grid type with another kind of manager, or
                // any unknown type, therefore leaves the rect untouched.
                if (type != 2 || !(layoutManager instanceof GridLayoutManager)) {
                    return;
                }
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // This is the number of rows: 7 items over 3 spans gives ceil(7/3) = 3.
                int columns = (int) Math.ceil((double) itemCount / (double) spanCount);
                outRect.left = this.spacing;
                int i = this.spacing;
                // Only the rightmost span gets right spacing: with 3 spans, position 5 gives 5 % 3
                // = 2 and qualifies.
                outRect.right = position % spanCount == spanCount - 1 ? i : 0;
                outRect.top = this.spacing;
                int row = position / spanCount;
                // With 7 items and 3 spans, only position 6 is in row 2, the last row, so only it
                // gets bottom spacing.
                outRect.bottom = row == columns - 1 ? this.spacing : 0;
                return;
            }
            // Vertical list: each item gets spacing above it, and only the last item also gets it
            // below.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = this.spacing;
            int i2 = this.spacing;
            outRect.bottom = position == itemCount - 1 ? i2 : 0;
            return;
        }
        // Horizontal list: each item gets spacing on the left and vertically, and only the last
        // item also gets it on the right.
        outRect.left = this.spacing;
        int i3 = this.spacing;
        outRect.right = position == itemCount - 1 ? i3 : 0;
        outRect.top = this.spacing;
        outRect.bottom = this.spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder.getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            applyOffsets(outRect, layoutManager, position, itemCount);
        }
    }
}
