/*
 * Maps the response to a forgot-password request onto the (Boolean, Exception) completion supplied
 * by UserApiService.forgotPassword.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ForgotPasswordCallback extends Lambda implements Function1 {
    final Function2 $completion;

    ForgotPasswordCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isSuccess = response.isSuccessful();
        if (isSuccess) {
            // isSuccess is always true in this branch, so this passes (true, null), exactly as
            // Boolean.TRUE would.
            this.$completion.invoke(Boolean.valueOf(isSuccess), null);
        } else {
            // A failed response pairs false with whatever exception the response holds.
            this.$completion.invoke(Boolean.FALSE, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
