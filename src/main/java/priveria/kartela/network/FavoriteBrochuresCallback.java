package priveria.kartela.network;

import g.a0.b.q;
import g.u;

import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;

/**
 * Turns a favorites page into (favorites, pagination, null), or (null, null, error) on failure.
 */
final class FavoriteBrochuresCallback extends g.a0.c.j_2 implements g.a0.b.l<ApiResponse, u> {

    final q completion;

    FavoriteBrochuresCallback(q completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public u invoke(ApiResponse apiResponse) {
        handleResponse(apiResponse);
        return u.a;
    }

    public final void handleResponse(ApiResponse response) {
        g.a0.c.i_2.e(response, "response");
        if (response.isSuccessful()) {
            // Both parts must parse before the completion runs, so a pagination failure discards
            // the favorites. An exception thrown by the completion reaches it again as the error.
            try {
                FavoriteBrochures brochures = FavoriteBrochures.Companion.create(response.getData());
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                this.completion.d(brochures, pagination, null);
            } catch (Exception e2) {
                this.completion.d(null, null, e2);
            }
        } else {
            this.completion.d(null, null, response.getException());
        }
    }

}
