/*
 * Turns the offer-categories response into a list of OffersCategory for the two-argument
 * completion of OffersApi.getOfferCategories. Unsuccessful responses and parse failures give a
 * null list and the exception.
 */
package priveria.kartela.network;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.OffersCategory;

final class OfferCategoriesCallback extends Lambda implements Function1 {
    final Function2 completion;

    OfferCategoriesCallback(Function2 completion) {
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // The completion receives the ArrayList as createArray built it; no copy is made
                // here.
                ArrayList<OffersCategory> categories = OffersCategory.Companion.createArray(response.getData());
                completion.invoke(categories, null);
            } catch (Exception e) {
                completion.invoke(null, e);
            }
        } else {
            completion.invoke(null, response.getException());
        }
    }

    @Override
    public Object invoke(Object response) {
        // Called by the repository with the raw response. The cast fails with ClassCastException
        // on any other argument type.
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
