/*
 * Backs an offers screen by loading offer categories, an unfiltered page of brochures, or a page
 * filtered by category ids, all through OffersApi. Each load method passes a new inner callback to
 * the API, and every callback posts its data into LiveData holders and any exception into errors.
 * The unfiltered and filtered loads write into the same brochures and pagination holders, so
 * whichever response arrives last is what observers see. Categories are loaded and delivered on
 * their own and do not touch the brochure holders.
 */
package priveria.kartela.offers2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.OffersCategory;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.network.OffersApi;
import priveria.kartela.livedata.SingleLiveData;

public final class OffersViewModel extends ViewModel {

    private OffersApi offersRest;

    private SingleLiveData<Exception> errors;
    private MutableLiveData<List<Brochure>> brochures;
    private MutableLiveData<List<OffersCategory>> categories;
    /**
     * Held as SingleLiveData, unlike the MutableLiveData pagination holders in the favorites view
     * models.
     */
    private SingleLiveData<Pagination> pagination;

    public OffersViewModel(OffersApi offersREST) {
        Intrinsics.checkNotNullParameter(offersREST, "offersREST");
        this.offersRest = offersREST;
        this.categories = new MutableLiveData<List<OffersCategory>>();
        this.brochures = new MutableLiveData<List<Brochure>>();
        this.errors = new SingleLiveData<Exception>();
        this.pagination = new SingleLiveData<Pagination>();
    }

    public final MutableLiveData<List<Brochure>> getBrochures() {
        return this.brochures;
    }

    public final MutableLiveData<List<OffersCategory>> getCategories() {
        return this.categories;
    }

    public final SingleLiveData<Exception> getErrors() {
        return this.errors;
    }

    public final SingleLiveData<Pagination> getPagination() {
        return this.pagination;
    }

    /**
     * page and perPage go to the API unchanged; no range check happens here.
     */
    public final void loadBrochures(int page, int perPage) {
        this.offersRest.getOffers(page, perPage, new BrochuresCallback());
    }

    /**
     * categoryIds is checked for null only. An empty array is passed through unchanged, and the
     * API decides what it means.
     */
    public final void loadBrochuresByCategory(int page, int perPage, int[] categoryIds) {
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        this.offersRest.getOffersByCategories(page, perPage, categoryIds, new FilteredBrochuresCallback());
    }

    public final void loadCategories() {
        // Takes no paging arguments, so the whole category list arrives in one callback.
        this.offersRest.getOfferCategories(new CategoriesCallback());
    }

    /**
     * Three-argument Kotlin function adapter for unfiltered pages; super(3) records the arity.
     */
    final class BrochuresCallback extends Lambda<Unit> implements Function3<List<Brochure>, Pagination, Exception, Unit> {
        BrochuresCallback() {
            super(3);
        }

        public final void onBrochuresLoaded(List<Brochure> brochures, Pagination pagination, Exception error) {

            // Both parts must be non-null. A list with null pagination is dropped, leaving the
            // previous brochures and pagination in place.
            if (brochures != null && pagination != null) {
                OffersViewModel.this.getBrochures().postValue(brochures);
                OffersViewModel.this.getPagination().postValue(pagination);
            }

            // Checked separately from the data, so a response can post brochures and an error
            // together.
            if (error != null) {
                OffersViewModel.this.getErrors().postValue(error);
            }
        }

        @Override
        public Unit invoke(List<Brochure> brochures, Pagination pagination, Exception error) {
            onBrochuresLoaded(brochures, pagination, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * The API delivers an ArrayList, which is posted directly into the List-typed categories
     * holder.
     */
    final class CategoriesCallback extends Lambda<Unit> implements Function2<ArrayList<OffersCategory>, Exception, Unit> {
        CategoriesCallback() {
            super(2);
        }

        public final void onCategoriesLoaded(ArrayList<OffersCategory> categories, Exception error) {
            // A null list leaves the previous categories in place, while an empty list is still
            // posted and replaces them.
            if (categories != null) {
                OffersViewModel.this.getCategories().postValue(categories);
            }

            if (error != null) {
                OffersViewModel.this.getErrors().postValue(error);
            }
        }

        @Override
        public Unit invoke(ArrayList<OffersCategory> categories, Exception error) {
            onCategoriesLoaded(categories, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Behaves like BrochuresCallback and targets the same holders, so observers cannot tell a
     * filtered page from an unfiltered one by the holder alone.
     */
    final class FilteredBrochuresCallback extends Lambda<Unit> implements Function3<List<Brochure>, Pagination, Exception, Unit> {
        FilteredBrochuresCallback() {
            super(3);
        }

        public final void onFilteredBrochuresLoaded(List<Brochure> filteredBrochures, Pagination pagination, Exception error) {

            // Same pairing rule as the unfiltered path: brochures and pagination are posted only
            // when both arrived.
            if (filteredBrochures != null && pagination != null) {
                OffersViewModel.this.getBrochures().postValue(filteredBrochures);
                OffersViewModel.this.getPagination().postValue(pagination);
            }

            if (error != null) {
                OffersViewModel.this.getErrors().postValue(error);
            }
        }

        @Override
        public Unit invoke(List<Brochure> filteredBrochures, Pagination pagination, Exception error) {
            onFilteredBrochuresLoaded(filteredBrochures, pagination, error);
            return Unit.INSTANCE;
        }
    }
}
