/*
 * Converts the reply to a favorite-stores page request into FavoriteStores and a Pagination for
 * the three-argument completion of StoresApi.getFavoriteStores. Failed responses and parse errors
 * arrive as two nulls and an exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.FavoriteStores;
import priveria.kartela.architecture.models.Pagination;

final class FavoriteStoresCallback extends Lambda implements Function1 {
    final Function3 completion;

    FavoriteStoresCallback(Function3 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                FavoriteStores favoriteStores = FavoriteStores.Companion.create(response.getData());
                Pagination pagination = Pagination.Companion.create(response.getPagination());
                // A null third argument is how the success case is marked to the completion.
                completion.invoke(favoriteStores, pagination, null);
            } catch (Exception e) {
                // Also reached if the completion itself throws, so the completion may then be
                // called twice.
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
