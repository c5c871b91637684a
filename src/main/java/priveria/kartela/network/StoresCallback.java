/*
 * Turns the store-list response into an ArrayList of Store for the two-argument completion of
 * StoresApi.getStores. A failure or a parse error gives a null list and the exception.
 */
package priveria.kartela.network;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Store;

final class StoresCallback extends Lambda implements Function1 {
    final Function2 completion;

    StoresCallback(Function2 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                ArrayList<Store> stores = Store.Companion.createArray(response.getData());
                // A null list from createArray throws here, inside the try, so it reaches the
                // completion as an exception rather than as a null list.
                kotlin.jvm.internal.Intrinsics.checkNotNull(stores);
                completion.invoke(stores, null);
            } catch (Exception e) {
                completion.invoke(null, e);
            }
        } else {
            completion.invoke(null, response.getException());
        }

    }

    @Override
    public Object invoke(Object response) {
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
