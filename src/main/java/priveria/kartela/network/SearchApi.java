/*
 * Sends a free-text search as a GET to v1.1/search through the injected repository and lets
 * SearchCallback parse the reply for the completion.
 */
package priveria.kartela.network;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priveria.kartela.architecture.models.SearchResult;

public final class SearchApi {
    private AccountRepository service;

    public SearchApi(AccountRepository serviceREST) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    public final void search(String query, Function2<? super SearchResult, ? super Exception, Unit> completion) {
        // Rejects a null query before any request is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "q");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // The query travels as the single q parameter, for example q=milk.
        Map params = MapsKt.hashMapOf(TuplesKt.to("q", query));

        ApiRequest request = new ApiRequest("v1.1/search", params, HttpMethod.GET);
        service.execute(request, new SearchCallback(completion));
    }
}
