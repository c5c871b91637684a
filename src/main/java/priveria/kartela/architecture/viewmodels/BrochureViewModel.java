/*
 * Holds the state for brochure and offer screens. Each request method passes an id to BrochureApi
 * or OffersApi along with a callback. That callback posts any returned Brochure to one of two live
 * data streams and any exception to the shared errors stream. Detail fetches (fetchBrochure,
 * getOffer) feed brochures, while the like and dislike calls feed offers, so several requests can
 * compete for the same stream. The page field is plain state that the view writes and reads back.
 */
package priveria.kartela.architecture.viewmodels;

import static priveria.kartela.utilities.views.ExtensionsKt.isNotNull;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.network.OffersApi;
import priveria.kartela.network.StoresApi;
import priveria.kartela.livedata.SingleLiveData;

public final class BrochureViewModel extends ViewModel {
   private BrochureApi brochureRest;
   private OffersApi offersRest;


   private @NotNull
   final
   MutableLiveData<Brochure> brochures;

   private @NotNull SingleLiveData<Exception> errors;
   private @NotNull
   MutableLiveData<Brochure> offers = new MutableLiveData<>();
   /**
    * Starts at -1. Only getPage and setPage touch it, so it holds whatever the caller last stored.
    */
   private int page = -1;

   @Inject
   public BrochureViewModel(@NotNull BrochureApi brochureRest,
                            @NotNull OffersApi offersRest,
                            @NotNull StoresApi storeRest) {
      this.brochureRest = brochureRest;
      this.offersRest = offersRest;
      // the bare allocations below create live data that is never kept
      new MutableLiveData<>();
      brochures = new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      errors = new SingleLiveData<>();
      new MutableLiveData<>();
   }

   /**
    * Sends an event with the given type, source and id, plus the fixed platform tag "android". No
    * success value is published; only a failure is reported.
    */
   public final void requestBrochure(@NotNull String type, @NotNull String source, int id) {
      brochureRest.createEvent(type, source, id, "android",
         (result, e) -> {
            isNotNull(result);
            if (e != null) {
               // postValue hands the value to the main thread, so it can be called from whatever
               // thread runs the callback.
               errors.postValue(e);
            }
            return Unit.INSTANCE;
         });
   }

   /**
    * Calls likeBrochure for the id and posts a returned Brochure to offers, not brochures. The two
    * checks are independent, so a callback carrying both a brochure and an exception posts to both
    * streams.
    */
   public final void loadBrochure(int id) {
      brochureRest.likeBrochure(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            offers.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   /**
    * Same flow as loadBrochure, but through OffersApi.likeOffer; the response also lands in
    * offers.
    */
   public final void loadOffers(int id) {
      offersRest.likeOffer(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            offers.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   @NotNull
   public final MutableLiveData<Brochure> getBrochures() {
      return this.brochures;
   }

   /**
    * Fetches the brochure by id and posts it to brochures, the stream exposed by getBrochures.
    */
   public final void loadBrochureDetails(int id) {
      brochureRest.fetchBrochure(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            brochures.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   @NotNull
   public final MutableLiveData<Brochure> getOffers() {
      return this.offers;
   }

   @NotNull
   public final SingleLiveData<Exception> getErrors() {
      return this.errors;
   }

   /**
    * Uses OffersApi.getOffer but posts to brochures, as loadBrochureDetails does, so an observer
    * sees whichever detail response was posted last.
    */
   public final void loadOfferDetails(int id) {
      offersRest.getOffer(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            brochures.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   public final int getPage() {
      return this.page;
   }

   public final void setPage(int page) {
      this.page = page;
   }

   /**
    * Calls dislikeBrochure and posts the returned Brochure to offers, the same stream the like
    * calls use.
    */
   public final void loadBrochureItems(int id) {
      brochureRest.dislikeBrochure(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            offers.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   /**
    * Dislike counterpart of loadOffers via OffersApi.dislikeOffer, also publishing to offers.
    */
   public final void loadOfferItems(int id) {
      offersRest.dislikeOffer(id, (brochure, e) -> {
         if (isNotNull(brochure)) {
            offers.postValue(brochure);
         }
         if (isNotNull(e)) {
            errors.postValue(e);
         }
         return Unit.INSTANCE;
      });
   }

   @Override
   protected void onCleared() {
      super.onCleared();
   }
}
