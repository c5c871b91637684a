/*
 * Handles the reply to a like request. The response data is parsed into the updated brochure and
 * handed to a two-argument completion; otherwise the completion gets a null brochure and the
 * exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.Brochure;

final class LikeOfferCallback extends Lambda implements Function1 {
    final Function2 completion;

    LikeOfferCallback(Function2 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // Any exception from parsing is caught below and sent as the second argument, so
                // the completion sees it the same way as a failed response.
                Brochure brochure = Brochure.Companion.create(response.getData());
                completion.invoke(brochure, null);
            } catch (Exception e) {
                completion.invoke(null, e);
            }
        } else {
            completion.invoke(null, response.getException());
        }

    }

    @Override
    public Object invoke(Object response) {
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
