/*
 * Turns the response to a Facebook-token login into an Account for the (account, exception)
 * completion given by UserApiService.loginWithFacebook. The completion gets either a parsed
 * account or an exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Account;

final class FacebookLoginCallback extends Lambda implements Function1 {
    final Function2 $completion;

    FacebookLoginCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // Account.create parses the response data. The completion call sits inside the
                // same try, so an exception thrown by the completion itself also leads to a second
                // call with (null, exception).
                Account account = Account.Companion.create(response.getData());
                this.$completion.invoke(account, null);
            } catch (Exception e) {
                this.$completion.invoke(null, e);
            }
        } else {
            // An unsuccessful response is not parsed. The account slot is null and the response's
            // exception is forwarded.
            this.$completion.invoke(null, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
