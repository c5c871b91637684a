/*
 * Maps the reply to a favorite-offers page request into a FavoriteBrochures value plus a
 * Pagination for a three-argument completion. When the response failed or either parse threw, the
 * completion gets nulls and the exception instead.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;

final class FavoriteOffersCallback extends Lambda implements Function1 {
    final Function3 completion;

    FavoriteOffersCallback(Function3 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                FavoriteBrochures favoriteBrochures = FavoriteBrochures.Companion.create(response.getData());
                // Parsed only after the brochures, so if the first parse throws, this one never
                // runs and the completion gets only the exception.
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                completion.invoke(favoriteBrochures, pagination, null);
            } catch (Exception e) {
                completion.invoke(null, null, e);
            }
        } else {
            completion.invoke(null, null, response.getException());
        }

    }

    @Override
    public Object invoke(Object response) {
        // Entry point the repository calls. It forwards to onResponse and returns Unit to satisfy
        // the Kotlin function type.
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
