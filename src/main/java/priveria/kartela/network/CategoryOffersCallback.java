/*
 * Turns a repository response for a category-filtered offers request into a call of the
 * three-argument completion. On success the data becomes a brochure list and the pagination block
 * becomes a Pagination. On failure both are null and the error is passed.
 * OffersApi.getOffersByCategories creates one for each request.
 */
package priveria.kartela.network;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;

final class CategoryOffersCallback extends Lambda implements Function1 {
    final Function3 completion;

    CategoryOffersCallback(Function3 completion) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes a single response argument.
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                List<Brochure> brochures = Brochure.Companion.createArray(response.getData());
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                completion.invoke(brochures, pagination, null);
            } catch (Exception e) {
                completion.invoke(null, null, e);
            }
        } else {
            completion.invoke(null, null, response.getException());
        }

    }

    @Override
    public Object invoke(Object response) {
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
