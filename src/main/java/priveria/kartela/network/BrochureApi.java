package priveria.kartela.network;

import g.q;
import g.u;
import g.v.a0;

import java.util.List;
import java.util.Map;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;

/**
 * Builds brochure requests and passes each to the repository with a callback that turns the
 * response into the completion's arguments.
 */
public final class BrochureApi {

    /**
     * REST service
     */

    private AccountRepository service;

    /**
     * Represents constructor
     */
    public BrochureApi(AccountRepository serviceREST) {
        g.a0.c.i_2.e(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    /**
     * Like brochure
     */
    public final void likeBrochure(
        int id,
        g.a0.b.p<? super Brochure, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        // Like and dislike share one URL and differ only in this "action" value, which is sent in
        // the JSON body because the method is POST.
        Map<String, Object> params = a0.h(q.a("action", "like"));

        // The id becomes a path segment, so id 7 gives "v1.1/favorite/brochures/7".
        String url = "v1.1/favorite/brochures/" + id;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.POST
        );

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
        g.a0.b.q<? super List<Brochure>, ? super Pagination, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(date, "date");
        g.a0.c.i_2.e(completion, "completion");

        // A GET sends these as query values through toString, so page 2 and perPage 20 become
        // "page=2" and "per_page=20". The date goes out exactly as passed.
        Map<String, Object> params = a0.g(q.a("page", page), q.a("per_page", perPage), q.a("date", date));

        ApiRequest request = new ApiRequest(
            "v1.1/brochures",
            params,
            HttpMethod.GET
        );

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
        g.a0.b.p<? super Brochure, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        String url = "v1.1/brochures/" + id;

        // Null params keep ApiRequest's default, so no caller-given query values are added and the
        // brochure is chosen only by the path id.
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
        g.a0.b.q<? super List<Brochure>, ? super Pagination, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(date, "date");
        g.a0.c.i_2.e(completion, "completion");

        // This is the same endpoint as fetchBrochures; the extra "store_id" value is what limits
        // the list to one store.
        Map<String, Object> params = a0.h(q.a("page", page), q.a("per_page", perPage), q.a("store_id", storeId), q.a("date", date));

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
        g.a0.b.q<? super FavoriteBrochures, ? super Pagination, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        Map<String, Object> params = a0.g(q.a("page", page), q.a("per_page", perPage));

        // Favorites are read from the v2 path, while like and dislike write through v1.1.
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
        g.a0.b.p<? super Boolean, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(type, "type");
        g.a0.c.i_2.e(source, "source");
        g.a0.c.i_2.e(sourceType, "sourceType");
        g.a0.c.i_2.e(completion, "completion");

        // Only a success flag comes back for an event; no data from the response is parsed.
        Map<String, Object> params = a0.h(q.a("type", type), q.a("source", source), q.a("source_id", sourceId), q.a("source_type", sourceType));

        ApiRequest request = new ApiRequest(
            "v1/events",
            params,
            HttpMethod.POST
        );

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
        g.a0.b.q<? super List<Brochure>, ? super Pagination, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(date, "date");
        g.a0.c.i_2.e(completion, "completion");

        // The flag is sent as "true" or "false" through toString, on the same endpoint as the
        // other brochure lists.
        Map<String, Object> params = a0.g(q.a("page", page), q.a("per_page", perPage), q.a("featured", featured), q.a("date", date));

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
        g.a0.b.p<? super Brochure, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        // This is the same URL as likeBrochure; only the "action" value differs.
        Map<String, Object> params = a0.h(q.a("action", "dislike"));

        String url = "v1.1/favorite/brochures/" + id;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.POST
        );

        this.service.execute(
            request,
            new DislikeBrochureCallback(completion)
        );
    }
}
