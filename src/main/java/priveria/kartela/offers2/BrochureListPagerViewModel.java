/*
 * Loads pages of brochures through BrochureApi and publishes them to a paged list screen.
 * loadBrochureList posts its list to brochureList and its page metadata to pagination.
 * loadFilteredBrochureList posts only its list, to brochureListFiltered. Both post data only when
 * the list and the pagination are both present, and both report any exception on the shared errors
 * stream.
 */
package priveria.kartela.offers2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.livedata.SingleLiveData;

public final class BrochureListPagerViewModel extends ViewModel {

   private BrochureApi brochureRest;
   private @NotNull final MutableLiveData<List<Brochure>> brochureList;
   private @NotNull final MutableLiveData<List<Brochure>> brochureListFiltered;
   private @NotNull  SingleLiveData<Exception> errors;
   private @NotNull  SingleLiveData<Pagination> pagination;

   @Inject
   public BrochureListPagerViewModel(@NotNull BrochureApi brochureRest) {
      this.brochureRest = brochureRest;
      brochureListFiltered = new MutableLiveData<>();
      brochureList = new MutableLiveData<>();

      pagination = new SingleLiveData<>();
      errors = new SingleLiveData<>();
   }

   @NotNull
   public final MutableLiveData<List<Brochure>> getBrochureList() {
      return this.brochureList;
   }

   public final void loadBrochureList(int page, int perPage, @NotNull String date) {
      // The list is posted before its pagination. A response missing either part posts nothing,
      // and an exception is reported separately, even if data was also posted.
      brochureRest.fetchBrochures(page, perPage, date,(list, pagination, e) -> {
         if(list!=null && pagination!=null){
            getBrochureList().postValue(list);
            getPagination().postValue(pagination);
         }
         if (e != null) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   @NotNull
   public final SingleLiveData<Exception> getErrors() {
      return this.errors;
   }

   @NotNull
   public final SingleLiveData<Pagination> getPagination() {
      return this.pagination;
   }

   @NotNull
   public final MutableLiveData<List<Brochure>> getBrochureListFiltered() {
      return this.brochureListFiltered;
   }

   /**
    * Passes the featured flag to fetchFeaturedBrochures. The response's pagination is checked for
    * presence but not published, so the pagination stream changes only on unfiltered loads.
    */
   public final void loadFilteredBrochureList(int page, int perPage, boolean featured, @NotNull String date) {
      brochureRest.fetchFeaturedBrochures(page, perPage, featured, date,(list, pagination, e) -> {
         if(list!=null && pagination!=null){
            getBrochureListFiltered().postValue(list);
         }
         if (e != null) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }
}
