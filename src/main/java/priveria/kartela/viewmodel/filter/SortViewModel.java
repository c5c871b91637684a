/*
 * Keeps a query string and a selected index in SingleLiveData holders; only the query has a
 * getter.
 */
package priveria.kartela.viewmodel.filter;

import androidx.lifecycle.ViewModel;

import priveria.kartela.livedata.SingleLiveData;

public final class SortViewModel extends ViewModel {
    private final SingleLiveData<String> query = new SingleLiveData<>();
    private final SingleLiveData<Integer> selectedIndex = new SingleLiveData<>();

    public final SingleLiveData<String> getQuery() {
        return this.query;
    }

    public final void setSelectedIndex(int index) {
        // Uses setValue, so this must run on the main thread. With no getter, selectedIndex cannot
        // be observed from outside this class.
        this.selectedIndex.setValue(index);
    }
}
