/*
 * Reports the outcome of a feedback submission to the (Boolean, Exception) completion that
 * UserApiService.sendFeedback passes to sendRequest.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedbackCallback extends Lambda implements Function1 {
    final Function2 $completion;

    FeedbackCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isSuccess = response.isSuccessful();
        // Nothing is parsed from a successful response. The completion is called with (true,
        // null), and the method returns.
        if (isSuccess) {
            try {
                this.$completion.invoke(Boolean.TRUE, null);
                return;
            } catch (Exception e) {
                this.$completion.invoke(Boolean.FALSE, e);
                return;
            }
        }
        // Reached only for an unsuccessful response, which pairs false with the response's
        // exception.
        this.$completion.invoke(Boolean.FALSE, response.getException());
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
