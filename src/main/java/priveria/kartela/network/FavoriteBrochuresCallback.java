/*
 * Converts the favorites GET response into one FavoriteBrochures object plus a Pagination for a
 * three-argument completion; both are parsed from the same cached body.
 */
package priveria.kartela.network;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;

final class FavoriteBrochuresCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<ApiResponse, Unit> {

    final Function3 completion;

    FavoriteBrochuresCallback(Function3 completion) {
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
                FavoriteBrochures brochures = FavoriteBrochures.Companion.create(response.getData());
                // Pagination is parsed only after the brochures succeed; a failure in either sends
                // (null, null, exception), so a partial result is not delivered.
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                this.completion.invoke(brochures, pagination, null);
            } catch (Exception e2) {
                this.completion.invoke(null, null, e2);
            }
        } else {
            // A non-200 status or transport error skips parsing and forwards ApiResponse's
            // exception.
            this.completion.invoke(null, null, response.getException());
        }
    }

}
