/*
 * Parses the reply to a single-store request from StoresApi.getStore into a Store for the
 * two-argument completion. A failed response or a parse error is reported as a null store with the
 * exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Store;

final class StoreCallback extends Lambda implements Function1 {
    final Function2 completion;

    StoreCallback(Function2 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                Store store = Store.Companion.create(response.getData());
                // A null from create throws NullPointerException here, inside the try, so the
                // completion gets null and the exception instead of a null store.
                kotlin.jvm.internal.Intrinsics.checkNotNull(store);
                completion.invoke(store, null);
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
