/*
 * Converts a paged brochure response into a list and a Pagination for a three-argument completion.
 * On success, both come from the same cached body through getData and getPagination.
 */
package priveria.kartela.network;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;

final class BrochuresPageCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<ApiResponse, Unit> {

    final Function3 completion;

    BrochuresPageCallback(Function3 completion) {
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
                // If either the list or the pagination fails to parse, neither is delivered and
                // the completion gets (null, null, exception).
                List<Brochure> list = Brochure.Companion.createArray(response.getData());
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                this.completion.invoke(list, pagination, null);
            } catch (Exception e2) {
                this.completion.invoke(null, null, e2);
            }
        } else {
            this.completion.invoke(null, null, response.getException());
        }
    }

}
