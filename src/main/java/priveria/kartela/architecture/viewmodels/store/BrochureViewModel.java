/*
 * Loads one page of a store's brochures through BrochureApi and republishes the asynchronous
 * result as LiveData for observers. loadBrochures hands the API a callback that posts the brochure
 * list and its pagination to two separate LiveData holders, and any exception to a separate error
 * holder. The constructor creates all three holders once, and they live as long as the view model.
 */
package priveria.kartela.architecture.viewmodels.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.livedata.SingleLiveData;

public final class BrochureViewModel extends ViewModel {
    private final MutableLiveData<List<Brochure>> brochures;
    private MutableLiveData<Pagination> pagination;
    private SingleLiveData<Exception> error;
    private BrochureApi brochureRest;

    public final MutableLiveData<List<Brochure>> getBrochures() {
        return this.brochures;
    }

    public final MutableLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    public final SingleLiveData<Exception> getError() {
        return this.error;
    }

    public final void loadBrochures(int storeId, int pageNumber, int pageSize, String date) {
        // Returning Unit.INSTANCE is how a Java implementation of a Kotlin Function3 ends without
        // a result.
        this.brochureRest.fetchStoreBrochures(storeId, pageNumber, pageSize, date, new Function3<List<Brochure>, Pagination, Exception, Unit>() {
            @Override
            public Unit invoke(List<Brochure> brochures, Pagination paginy, Exception ex) {
                // List and pagination are published only as a pair: if either is null, neither is
                // posted, so a page with a list but no pagination is dropped. postValue works from
                // any thread, and repeated posts before the main thread runs keep only the last
                // value.
                if (brochures != null && paginy != null) {
                    BrochureViewModel.this.getBrochures().postValue(brochures);
                    BrochureViewModel.this.getPagination().postValue(paginy);
                }

                // This check is independent of the data branch, so a call that supplies both data
                // and an exception posts both.
                if (ex != null) {
                    BrochureViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public BrochureViewModel(BrochureApi brochureRest) {
        super();
        this.brochureRest = brochureRest;
        this.brochures = new MutableLiveData<>();
        this.pagination = new MutableLiveData<>();
        this.error = new SingleLiveData<>();
    }
}
