/*
 * Parses the reply to a guest registration into an Account and hands (account, null) or (null,
 * exception) to the completion from UserApiService.registerGuest.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Account;

final class GuestRegisterCallback extends Lambda implements Function1 {
    final Function2 $completion;

    GuestRegisterCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // Parsing and the completion call share one try. A throw from either one results
                // in a completion call with (null, exception), so a completion that throws is
                // called twice.
                Account account = Account.Companion.create(response.getData());
                this.$completion.invoke(account, null);
            } catch (Exception e) {
                this.$completion.invoke(null, e);
            }
        } else {
            // An unsuccessful response forwards its own exception with a null account.
            this.$completion.invoke(null, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
