/*
 * Holds a selected index and a query string in two SingleLiveData holders that observers can
 * share.
 */
package priveria.kartela.viewmodel.filter;

import androidx.lifecycle.ViewModel;

import priveria.kartela.livedata.SingleLiveData;

public final class FilterViewModel extends ViewModel {
    private final SingleLiveData<Integer> selectedIndex = new SingleLiveData<>();
    private final SingleLiveData<String> query = new SingleLiveData<>();

    public final SingleLiveData<String> getQuery() {
        return this.query;
    }

    public final SingleLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        // setValue must be called on the main thread, and the int is boxed to Integer. query has
        // no setter in this class, so callers update it through getQuery().
        this.selectedIndex.setValue(index);
    }
}
