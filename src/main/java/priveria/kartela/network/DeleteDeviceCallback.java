/*
 * Wraps the (Boolean, Exception) completion from UserApiService.deleteDevice as the one-argument
 * callback that sendRequest expects, so the caller learns only whether the delete succeeded.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteDeviceCallback extends Lambda implements Function1 {
    final Function2 $completion;

    DeleteDeviceCallback(Function2 function2) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.$completion = function2;
    }

    /**
     * No data is read from the response. Success yields (true, null), and failure yields false
     * paired with the response's exception.
     */
    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            this.$completion.invoke(Boolean.TRUE, null);
        } else {
            this.$completion.invoke(Boolean.FALSE, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
