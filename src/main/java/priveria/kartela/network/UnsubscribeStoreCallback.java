/*
 * Handles the reply to a remove-subscription request. It sends the parsed Store to the
 * two-argument completion, or a null store with the exception on failure or a parse error.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Store;

final class UnsubscribeStoreCallback extends Lambda implements Function1 {
    final Function2 completion;

    UnsubscribeStoreCallback(Function2 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // The parsed Store is passed on without a null check.
                Store store = Store.Companion.create(response.getData());
                completion.invoke(store, null);
            } catch (Exception e) {
                completion.invoke(null, e);
            }
        } else {
            // Responses that are not successful skip parsing entirely and forward the response's
            // exception.
            completion.invoke(null, response.getException());
        }

    }

    @Override
    public Object invoke(Object response) {
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
