package priveria.kartela.network;

import g.u;

/**
 * Reports success only: TRUE with no error, or a null result with the exception. No data is
 * parsed.
 */
final class CreateEventCallback extends g.a0.c.j_2 implements g.a0.b.l<ApiResponse, u> {

    final g.a0.b.p completion;

    CreateEventCallback(g.a0.b.p completion) {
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
            this.completion.invoke(Boolean.TRUE, null);
        } else {
            this.completion.invoke(null, response.getException());
        }
    }

}
