/*
 * Loads a page of favorite offers from OffersApi and publishes it as FavoriteBrochures plus
 * pagination. loadFavoriteBrochures passes a fresh OffersFavoriteBrochuresCallback to
 * getFavoriteOffers. When the API invokes it, the callback posts into the view model's LiveData
 * holders and routes failures to errors, which observers read through the getters.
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
import priveria.kartela.network.OffersApi;
import priveria.kartela.livedata.SingleLiveData;

public final class OffersFavoritesViewModel extends ViewModel {
    private OffersApi offersRest;
    private SingleLiveData<Exception> errors;
    private final MutableLiveData<FavoriteBrochures> favoriteBrochures;
    private MutableLiveData<Pagination> pagination;

    public OffersFavoritesViewModel(OffersApi offersRest) {
        Intrinsics.checkNotNullParameter(offersRest, "offersRest");
        this.offersRest = offersRest;
        this.errors = new SingleLiveData<Exception>();
        this.favoriteBrochures = new MutableLiveData<FavoriteBrochures>();
        this.pagination = new MutableLiveData<Pagination>();
    }

    public final SingleLiveData<Exception> getErrors() {
        return this.errors;
    }

    public final MutableLiveData<FavoriteBrochures> getFavoriteBrochures() {
        return this.favoriteBrochures;
    }

    /**
     * page and perPage are forwarded unchanged, so values like 0 or negatives reach the API as
     * given.
     */
    public final void loadFavoriteBrochures(int page, int perPage) {
        this.offersRest.getFavoriteOffers(page, perPage, new OffersFavoriteBrochuresCallback());
    }

    public final MutableLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    /**
     * Kotlin three-argument function adapter; super(3) sets the arity on Kotlin's Lambda base.
     */
    final class OffersFavoriteBrochuresCallback extends Lambda<Unit> implements Function3<FavoriteBrochures, Pagination, Exception, Unit> {
        OffersFavoriteBrochuresCallback() {
            super(3);
        }

        public final void onFavoriteBrochuresLoaded(FavoriteBrochures fav, Pagination pagination, Exception exception) {

            // Both the list and pagination must be present. For example, a response with a list
            // but null pagination posts neither, and observers keep the previous page.
            if (fav != null && pagination != null) {
                OffersFavoritesViewModel.this.getFavoriteBrochures().postValue(fav);
                OffersFavoritesViewModel.this.getPagination().postValue(pagination);
            }

            // Independent of the data check, so one call can post data and an error together.
            if (exception != null) {
                OffersFavoritesViewModel.this.getErrors().postValue(exception);
            }
        }

        @Override
        public Unit invoke(FavoriteBrochures fav, Pagination pagination, Exception exception) {
            onFavoriteBrochuresLoaded(fav, pagination, exception);
            return Unit.INSTANCE;
        }
    }
}
