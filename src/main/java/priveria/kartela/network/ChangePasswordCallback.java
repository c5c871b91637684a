/*
 * Adapts the one-argument callback that AccountRepository.sendRequest takes to the two-argument
 * completion from UserApiService.changePassword, reducing the response to a success flag plus an
 * exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChangePasswordCallback extends Lambda implements Function1 {
    final Function2 $completion;

    ChangePasswordCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    /**
     * A successful response gives (true, null). Any other response gives false with whatever
     * exception the response holds.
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
        // The cast means an argument that is not an ApiResponse throws ClassCastException before
        // any completion call.
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
