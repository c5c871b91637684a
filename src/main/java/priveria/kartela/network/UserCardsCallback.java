/*
 * Maps the response of the user's card-list GET to an ArrayList<UserCard> for a two-argument
 * completion, or to (null, exception) on a non-200 status or failed call.
 */
package priveria.kartela.network;

import kotlin.Unit;

import java.util.ArrayList;

import priveria.kartela.architecture.models.UserCard;

final class UserCardsCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<ApiResponse, Unit> {

    final kotlin.jvm.functions.Function2 completion;

    UserCardsCallback(kotlin.jvm.functions.Function2 completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(ApiResponse apiResponse) {
        handleResponse(apiResponse);
        return Unit.INSTANCE;
    }

    public final void handleResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // UserCard.Companion.createArray reads the data field's JSON text; its exceptions
                // are delivered as the error, with a null list.
                ArrayList<UserCard> cards = UserCard.Companion.createArray(response.getData());
                this.completion.invoke(cards, null);
            } catch (Exception e2) {
                this.completion.invoke(null, e2);
            }
        } else {
            this.completion.invoke(null, response.getException());
        }
    }

}
