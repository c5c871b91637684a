/*
 * Reports an event-creation result to a two-argument completion: (TRUE, null) on status 200 and
 * (null, exception) otherwise.
 */
package priveria.kartela.network;

import kotlin.Unit;

final class CreateEventCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<ApiResponse, Unit> {

    final kotlin.jvm.functions.Function2 completion;

    CreateEventCallback(kotlin.jvm.functions.Function2 completion) {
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
        // The body is not read on success, so whatever the server returns is ignored.
        if (response.isSuccessful()) {
            this.completion.invoke(Boolean.TRUE, null);
        } else {
            this.completion.invoke(null, response.getException());
        }
    }

}
