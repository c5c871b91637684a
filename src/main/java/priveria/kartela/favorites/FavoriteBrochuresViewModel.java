/*
 * Fetches one page of the user's favorite brochures through BrochureApi and exposes the outcome as
 * observable state. loadFavoriteBrochures hands the API a new FavoriteBrochuresCallback. When the
 * API calls it back, the callback writes into the view model's LiveData holders, and observers
 * read those through the getters. Results and errors travel on separate holders, so a caller must
 * observe both favoriteBrochures and errors to see every outcome of a load.
 */
package priveria.kartela.favorites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.livedata.SingleLiveData;

public final class FavoriteBrochuresViewModel extends ViewModel {

    private BrochureApi brochureRest;
    /**
     * Written only by the callback, and only together with pagination, so each successful response
     * updates both holders.
     */
    private final MutableLiveData<FavoriteBrochures> favoriteBrochures;
    private MutableLiveData<Pagination> pagination;
    private SingleLiveData<Exception> errors;

    public FavoriteBrochuresViewModel(BrochureApi brochureRest) {
        Intrinsics.checkNotNullParameter(brochureRest, "brochureRest");
        this.brochureRest = brochureRest;
        this.favoriteBrochures = new MutableLiveData<FavoriteBrochures>();
        this.pagination = new MutableLiveData<Pagination>();
        this.errors = new SingleLiveData<Exception>();
    }

    public final SingleLiveData<Exception> getErrors() {
        return this.errors;
    }

    public final MutableLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    /**
     * Each call creates a fresh callback and nothing here cancels an earlier request, so
     * overlapping loads post in the order the API calls back.
     */
    public final void loadFavoriteBrochures(int page, int perPage) {
        this.brochureRest.fetchFavoriteBrochures(page, perPage, new FavoriteBrochuresCallback());
    }

    public final MutableLiveData<FavoriteBrochures> getFavoriteBrochures() {
        return this.favoriteBrochures;
    }

    /**
     * Implements the three-argument Kotlin function type the API expects; super(3) gives Kotlin's
     * Lambda base the arity.
     */
    final class FavoriteBrochuresCallback extends Lambda<Unit> implements Function3<FavoriteBrochures, Pagination, Exception, Unit> {
        FavoriteBrochuresCallback() {
            super(3);
        }

        public final void onFavoriteBrochuresLoaded(FavoriteBrochures fav, Pagination pagination, Exception exception) {

            // A partial response, such as a list with null pagination, is dropped entirely, and
            // observers keep the previous page. postValue delivers on the main thread, so the
            // callback may run on any thread.
            if (fav != null && pagination != null) {
                FavoriteBrochuresViewModel.this.getFavoriteBrochures().postValue(fav);
                FavoriteBrochuresViewModel.this.getPagination().postValue(pagination);
            }

            // Checked independently of the data, so a call carrying data and an exception posts to
            // all three holders, and a call with all arguments null posts nothing.
            if (exception != null) {
                FavoriteBrochuresViewModel.this.getErrors().postValue(exception);
            }
        }

        @Override
        public Unit invoke(FavoriteBrochures fav, Pagination pagination, Exception exception) {
            onFavoriteBrochuresLoaded(fav, pagination, exception);
            return Unit.INSTANCE;
        }
    }

}
