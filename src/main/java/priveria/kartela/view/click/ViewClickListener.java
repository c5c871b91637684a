package priveria.kartela.view.click;

import android.view.View;

/**
 * Binds one fixed position to a click. The position is captured at construction and reported
 * unchanged on every click.
 */
public final class ViewClickListener implements View.OnClickListener {

    public interface ItemClickListener {
        /**
         * Called when a view is clicked.
         *
         * @param position Position of the clicked item.
         * @param v        The view that was clicked.
         */
        void onItemClick(int position, View v);
    }

    final ItemClickListener callback;
    final int position;

    public ViewClickListener(ItemClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(position, view);
    }

}
