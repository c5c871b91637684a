/*
 * Fetches one page of offers for a store through OffersApi and exposes the result as LiveData: a
 * list of Brochure items with its Pagination, plus a separate error stream. loadOffers registers a
 * callback that posts into these holders, which the constructor creates once.
 */
package priveria.kartela.architecture.viewmodels.store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.network.OffersApi;
import priveria.kartela.livedata.SingleLiveData;

public final class OffersViewModel extends ViewModel {
    private OffersApi offersRest;
    private SingleLiveData<Exception> error;
    private final MutableLiveData<List<Brochure>> brochures;
    private MutableLiveData<Pagination> pagination;

    public final SingleLiveData<Exception> getError() {
        return this.error;
    }

    public final MutableLiveData<List<Brochure>> getBrochures() {
        return this.brochures;
    }

    public final void loadOffers(int storeId, int pageNumber, int pageSize) {
        // The API takes page number and page size first and the store id last, so the arguments
        // are reordered from this method's own signature. Passing them in signature order would
        // send the store id as a page number.
        this.offersRest.getOffersByStore(pageNumber, pageSize, storeId, new Function3<List<Brochure>, Pagination, Exception, Unit>() {
            @Override
            public Unit invoke(List<Brochure> brochures, Pagination paginy, Exception ex) {
                // Both values must be non-null to publish; a result missing either is not posted
                // at all. postValue works from any thread, and repeated posts before the main
                // thread runs keep only the last.
                if (brochures != null && paginy != null) {
                    OffersViewModel.this.getBrochures().postValue(brochures);
                    OffersViewModel.this.getPagination().postValue(paginy);
                }

                // Runs independently of the data branch, so data and an error can both be posted
                // for one call.
                if (ex != null) {
                    OffersViewModel.this.getError().postValue(ex);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final MutableLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    public OffersViewModel(OffersApi offersRest) {
        super();
        this.offersRest = offersRest;
        this.error = new SingleLiveData<>();
        this.brochures = new MutableLiveData<>();
        this.pagination = new MutableLiveData<>();
    }
}
