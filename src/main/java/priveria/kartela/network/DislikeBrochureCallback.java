/*
 * Turns the dislike POST response into the Brochure from its data field for a two-argument
 * completion, or gives (null, exception) on a non-200 status or failed call.
 */
package priveria.kartela.network;

import kotlin.Unit;

import priveria.kartela.architecture.models.Brochure;

final class DislikeBrochureCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<ApiResponse, Unit> {

    final kotlin.jvm.functions.Function2 completion;

    DislikeBrochureCallback(kotlin.jvm.functions.Function2 completion) {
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
                Brochure brochure = Brochure.Companion.create(response.getData());
                this.completion.invoke(brochure, null);
            } catch (Exception e2) {
                // Exceptions from Brochure.Companion.create are passed as the error, with a null
                // brochure.
                this.completion.invoke(null, e2);
            }
        } else {
            this.completion.invoke(null, response.getException());
        }
    }

}
