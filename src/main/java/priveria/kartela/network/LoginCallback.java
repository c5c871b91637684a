/*
 * Turns the reply to an email and password login into an Account, passing (account, null) or
 * (null, exception) to the completion from UserApiService.login.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Account;

final class LoginCallback extends Lambda implements Function1 {
    final Function2 $completion;

    LoginCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // The completion call is inside the try along with Account.create. An exception
                // the completion throws is caught here and reported through a second call with
                // (null, exception).
                Account account = Account.Companion.create(response.getData());
                this.$completion.invoke(account, null);
            } catch (Exception e) {
                this.$completion.invoke(null, e);
            }
        } else {
            // A failed response is not parsed, and its exception goes to the completion with a
            // null account.
            this.$completion.invoke(null, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
