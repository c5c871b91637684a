/*
 * Builds store requests for a store list, one store, the favorite list, subscribing and removing a
 * subscription. Each request goes to the injected repository with a callback that parses the reply
 * for the caller's completion. The methods return immediately. The completion later gets the
 * parsed value, plus a Pagination for the favorite list, or null values and the exception.
 */
package priveria.kartela.network;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import priveria.kartela.architecture.models.FavoriteStores;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.Store;

public final class StoresApi {
    /**
     * Assigned once in the constructor and shared by all five request methods.
     */
    private AccountRepository service;

    public StoresApi(AccountRepository serviceREST) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    public final void getStores(int perPage, Function2<? super List<Store>, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Only per_page is sent, with no page parameter; perPage 50 sends per_page=50.
        Map params = MapsKt.hashMapOf(TuplesKt.to("per_page", perPage));
        ApiRequest request = new ApiRequest("v1/stores", params, HttpMethod.GET);
        service.execute(request, new StoresCallback(completion));
    }

    public final void getStore(int id, Function2<? super Store, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // The id is the last path segment, so id 7 gives v1/stores/7.
        ApiRequest request = new ApiRequest("v1/stores/" + id, null, HttpMethod.GET);
        service.execute(request, new StoreCallback(completion));
    }

    public final void getFavoriteStores(int page, int perPage,
            Function3<? super FavoriteStores, ? super Pagination, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // mapOf with several pairs keeps insertion order: page first, then per_page.
        Map params = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage));
        ApiRequest request = new ApiRequest("v2/subscribe/stores/", params, HttpMethod.GET);
        service.execute(request, new FavoriteStoresCallback(completion));
    }

    public final void subscribeStore(int id, Function2<? super Store, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        Map params = MapsKt.hashMapOf(TuplesKt.to("action", "subscribe"));
        // Subscribe and remove share this path and the POST method; only the action value differs.
        ApiRequest request = new ApiRequest("v1.1/subscribe/stores/" + id, params, HttpMethod.POST);
        service.execute(request, new SubscribeStoreCallback(completion));
    }

    public final void unsubscribeStore(int id, Function2<? super Store, ? super Exception, Unit> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        Map params = MapsKt.hashMapOf(TuplesKt.to("action", "remove"));
        ApiRequest request = new ApiRequest("v1.1/subscribe/stores/" + id, params, HttpMethod.POST);
        // The reply is parsed as a Store, just as it is for subscribing.
        service.execute(request, new UnsubscribeStoreCallback(completion));
    }
}
