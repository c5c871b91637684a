/*
 * Builds a User from a profile response and gives the completion from UserApiService.getProfile
 * either (user, null) or (null, exception).
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.User;

final class GetProfileCallback extends Lambda implements Function1 {
    final Function2 $completion;

    GetProfileCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // An exception from User.create is passed on to completion with a null user.
            User user;
            // Only User.create is inside the try. An exception thrown by the completion on the
            // success call therefore propagates to whoever called handleResponse, with no second
            // completion call.
            try {
                user = User.Companion.create(response.getData());
            } catch (Exception e) {
                this.$completion.invoke(null, e);
                return;
            }
            this.$completion.invoke(user, null);
        } else {
            // An unsuccessful response is not parsed. The user slot is null and the response's
            // exception is passed on.
            this.$completion.invoke(null, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
