/*
 * Adapts the (Boolean, Exception) completion from UserApiService.registerDevice to the
 * one-argument callback that sendRequest invokes with the response.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisterDeviceCallback extends Lambda implements Function1 {
    final Function2 $completion;

    RegisterDeviceCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Nothing is read from the response data. Success gives (true, null), and failure gives
        // false with the response's exception.
        if (response.isSuccessful()) {
            this.$completion.invoke(Boolean.TRUE, null);
        } else {
            this.$completion.invoke(Boolean.FALSE, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A non-ApiResponse argument fails the cast before handleResponse runs.
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
