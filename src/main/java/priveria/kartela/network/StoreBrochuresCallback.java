package priveria.kartela.network;

import g.a0.b.q;
import g.u;

import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;

/**
 * Turns a store page response into (list, pagination, null), or (null, null, error) on failure.
 */
final class StoreBrochuresCallback extends g.a0.c.j_2 implements g.a0.b.l<ApiResponse, u> {

    final q completion;

    StoreBrochuresCallback(q completion) {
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
            // the list. An exception thrown by the completion reaches it again as the error.
            try {
                List<Brochure> list = Brochure.Companion.createArray(response.getData());
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                this.completion.d(list, pagination, null);
            } catch (Exception e2) {
                this.completion.d(null, null, e2);
            }
        } else {
            this.completion.d(null, null, response.getException());
        }
    }

}
