package priveria.kartela.network;

import g.u;

import priveria.kartela.architecture.models.UserCard;

/**
 * Turns an update response into (card, null), or (null, error) on a failed request or parse.
 */
final class UpdateUserCardCallback extends g.a0.c.j_2 implements g.a0.b.l<ApiResponse, u> {

    final g.a0.b.p completion;

    UpdateUserCardCallback(g.a0.b.p completion) {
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
            // The completion runs inside the try, so an exception it throws is passed back to it
            // as the error in a second call.
            try {
                UserCard card = UserCard.Companion.create(response.getData());
                this.completion.invoke(card, null);
            } catch (Exception e2) {
                this.completion.invoke(null, e2);
            }
        } else {
            this.completion.invoke(null, response.getException());
        }
    }

}
