/*
 * Builds REST requests for offers, favorite offers and offer categories, and hands each one to the
 * injected repository with a callback object that parses the reply. Every method fills in a path,
 * a parameter map and an HTTP method, then returns at once. Results arrive later through the
 * completion: its last argument carries the exception, and its other arguments are null on
 * failure. Like and dislike share one path and differ only in the action parameter. Three list
 * queries share v1/offers and are told apart by store_id or category_id.
 */
package priveria.kartela.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.OffersCategory;
import priveria.kartela.architecture.models.Pagination;

public final class OffersApi {
    /**
     * Set once in the constructor and used by every request method; it runs the request and calls
     * back.
     */
    private AccountRepository service;

    public OffersApi(AccountRepository serviceREST) {
        // Fails fast on a null repository, so later calls can use service without checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    public final void likeOffer(int id, Function2<? super Brochure, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        Map params = MapsKt.hashMapOf(TuplesKt.to("action", "like"));
        // The id goes straight into the path, so id 42 gives v1.1/favorite/offers/42.
        ApiRequest request = new ApiRequest("v1.1/favorite/offers/" + id, params, HttpMethod.POST);
        service.execute(request, new LikeOfferCallback(completion));
    }

    public final void getOffers(int page, int perPage,
            Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // The ints are boxed into the map; page 2 with perPage 20 sends page=2 and per_page=20.
        Map params = MapsKt.hashMapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage));
        ApiRequest request = new ApiRequest("v1/offers", params, HttpMethod.GET);
        service.execute(request, new OffersPageCallback(completion));
    }

    public final void getFavoriteOffers(int page, int perPage,
            Function3<? super FavoriteBrochures, ? super Pagination, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // mapOf with several pairs keeps insertion order, unlike the hashMapOf used by the other
        // methods.
        Map params = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage));
        ApiRequest request = new ApiRequest("v2/favorite/offers", params, HttpMethod.GET);
        service.execute(request, new FavoriteOffersCallback(completion));
    }

    public final void getOffer(int brochureId, Function2<? super Brochure, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // No parameter map is sent; only the brochure id in the path selects the offer.
        ApiRequest request = new ApiRequest("v1/offers/" + brochureId, null, HttpMethod.GET);
        service.execute(request, new OfferCallback(completion));
    }

    public final void getOffersByStore(int page, int perPage, int storeId,
            Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Same endpoint as getOffers, narrowed by the extra store_id entry.
        Map params = MapsKt.hashMapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage), TuplesKt.to("store_id", storeId));
        ApiRequest request = new ApiRequest("v1/offers", params, HttpMethod.GET);
        service.execute(request, new StoreOffersCallback(completion));
    }

    public final void getOffersByCategories(int page, int perPage, int[] categoryIds,
            Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // comma-separated ids; every other joinToString argument keeps its default
        String categories = ArraysKt.joinToString(categoryIds, ",", "", "", -1, "...", null);
        // For categoryIds {3, 7, 12} the value is "3,7,12"; an empty array gives an empty string.
        Map params = MapsKt.hashMapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage), TuplesKt.to("category_id", categories)
        );
        ApiRequest request = new ApiRequest("v1/offers", params, HttpMethod.GET);
        service.execute(request, new CategoryOffersCallback(completion));
    }

    public final void getOfferCategories(
            Function2<? super ArrayList<OffersCategory>, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // parameters and method left at the request's defaults
        ApiRequest request = new ApiRequest("v1/offer_categories", null, null, 6, null);
        // The reply is parsed into OffersCategory objects by OfferCategoriesCallback.
        service.execute(request, new OfferCategoriesCallback(completion));
    }

    public final void dislikeOffer(int id, Function2<? super Brochure, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        Map params = MapsKt.hashMapOf(TuplesKt.to("action", "dislike"));
        // Same path and method as likeOffer; the action value is the only difference.
        ApiRequest request = new ApiRequest("v1.1/favorite/offers/" + id, params, HttpMethod.POST);
        service.execute(request, new DislikeOfferCallback(completion));
    }
}
