/*
 * Builds the brochure requests and hands each to the injected AccountRepository together with a
 * callback that converts the ApiResponse into models for the caller's completion. Reads (list,
 * store, featured, favorites, single brochure) are GETs whose params become query parameters.
 * Like, dislike and event creation are POSTs with a JSON body. The class holds no state besides
 * the repository, so calls are independent and each completion is driven only by its own callback.
 */
package priveria.kartela.network;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;

public final class BrochureApi {

    /**
     * REST service
     */

    private AccountRepository service;

    /**
     * Represents constructor
     */
    public BrochureApi(AccountRepository serviceREST) {
        // Rejects a null repository up front, since every method calls service.execute.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    /**
     * Like brochure
     */
    public final void likeBrochure(
        int id,
        kotlin.jvm.functions.Function2<? super Brochure, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // Sent as the JSON body {"action":"like"}; dislikeBrochure uses the same path with
        // "dislike".
        Map<String, Object> params = MapsKt.hashMapOf(TuplesKt.to("action", "like"));

        // For id 42 the request goes to the API base URL plus v1.1/favorite/brochures/42.
        String url = "v1.1/favorite/brochures/" + id;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.POST
        );

        // LikeBrochureCallback parses the returned data into a Brochure, or passes the error on.
        this.service.execute(
            request,
            new LikeBrochureCallback(completion)
        );
    }

    /**
     * Fetch brochures
     */
    public final void fetchBrochures(
        int page,
        int perPage,
        String date,
        kotlin.jvm.functions.Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // mapOf keeps insertion order, so page 2 and perPage 20 give ?page=2&per_page=20&date=...,
        // with each value sent through toString.
        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage), TuplesKt.to("date", date));

        // The same v1.1/brochures path serves the store and featured lists; only the query keys
        // differ.
        ApiRequest request = new ApiRequest(
            "v1.1/brochures",
            params,
            HttpMethod.GET
        );

        // BrochuresPageCallback hands back the list plus the Pagination parsed from the body.
        this.service.execute(
            request,
            new BrochuresPageCallback(completion)
        );
    }

    /**
     * Fetch brochure by id
     */
    public final void fetchBrochure(
        int id,
        kotlin.jvm.functions.Function2<? super Brochure, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        String url = "v1.1/brochures/" + id;

        // Null params become an empty map, so the URL is just v1.1/brochures/{id} with no query
        // string.
        ApiRequest request = new ApiRequest(
            url,
            null,
            HttpMethod.GET
        );

        this.service.execute(
            request,
            new BrochureCallback(completion)
        );
    }

    /**
     * Fetch store brochures
     */
    public final void fetchStoreBrochures(
        int page,
        int perPage,
        int storeId,
        String date,
        kotlin.jvm.functions.Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // hashMapOf does not keep insertion order, so the order of the four query parameters is
        // not fixed.
        Map<String, Object> params = MapsKt.hashMapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage), TuplesKt.to("store_id", storeId), TuplesKt.to("date", date));

        ApiRequest request = new ApiRequest(
            "v1.1/brochures",
            params,
            HttpMethod.GET
        );

        this.service.execute(
            request,
            new StoreBrochuresCallback(completion)
        );
    }

    /**
     * Fetch favorite brochures by page
     */
    public final void fetchFavoriteBrochures(
        int page,
        int perPage,
        kotlin.jvm.functions.Function3<? super FavoriteBrochures, ? super Pagination, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage));

        // Favorites use the v2 path, while like and dislike use v1.1; the callback builds one
        // FavoriteBrochures object rather than a list.
        ApiRequest request = new ApiRequest(
            "v2/favorite/brochures",
            params,
            HttpMethod.GET
        );

        this.service.execute(
            request,
            new FavoriteBrochuresCallback(completion)
        );
    }

    /**
     * Create Event
     */
    public final void createEvent(
        String type,
        String source,
        int sourceId,
        String sourceType,
        kotlin.jvm.functions.Function2<? super Boolean, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // Serialized by Gson into a JSON body where source_id is a number and the rest are
        // strings.
        Map<String, Object> params = MapsKt.hashMapOf(TuplesKt.to("type", type), TuplesKt.to("source", source), TuplesKt.to("source_id", sourceId), TuplesKt.to("source_type", sourceType));

        ApiRequest request = new ApiRequest(
            "v1/events",
            params,
            HttpMethod.POST
        );

        // CreateEventCallback only checks the status and reports Boolean.TRUE, without reading the
        // body.
        this.service.execute(
            request,
            new CreateEventCallback(completion)
        );
    }

    /**
     * Fetch featured brochures
     */
    public final void fetchFeaturedBrochures(
        int page,
        int perPage,
        boolean featured,
        String date,
        kotlin.jvm.functions.Function3<? super List<Brochure>, ? super Pagination, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // The boolean goes into the query as "true" or "false".
        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to("page", page), TuplesKt.to("per_page", perPage), TuplesKt.to("featured", featured), TuplesKt.to("date", date));

        ApiRequest request = new ApiRequest(
            "v1.1/brochures",
            params,
            HttpMethod.GET
        );

        this.service.execute(
            request,
            new FeaturedBrochuresCallback(completion)
        );
    }

    /**
     * Dislike brochure
     */
    public final void dislikeBrochure(
        int id,
        kotlin.jvm.functions.Function2<? super Brochure, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        Map<String, Object> params = MapsKt.hashMapOf(TuplesKt.to("action", "dislike"));

        // Same path and method as likeBrochure; only the action value tells the two apart.
        String url = "v1.1/favorite/brochures/" + id;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.POST
        );

        // DislikeBrochureCallback parses the returned data into a Brochure, just as the like
        // callback does.
        this.service.execute(
            request,
            new DislikeBrochureCallback(completion)
        );
    }
}
