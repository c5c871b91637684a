/*
 * Single shared SearchView close handler that consumes every close event.
 */
package priveria.kartela.architecture.fragments.main;

import androidx.appcompat.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {
    public static final SearchCloseListener INSTANCE = new SearchCloseListener();


    @Override
    public final boolean onClose() {
        // Returning true overrides SearchView's default close behaviour of clearing the query and
        // collapsing.
        return true;
    }
}
