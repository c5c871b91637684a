/*
 * Converts the search response data into one SearchResult for the two-argument completion of
 * SearchApi.search. When the response fails or SearchResult.create throws, it passes a null result
 * and the exception.
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.SearchResult;

final class SearchCallback extends Lambda implements Function1 {
    final Function2 completion;

    SearchCallback(Function2 completion) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.completion = completion;
    }

    public final void onResponse(ApiResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                SearchResult result = SearchResult.Companion.create(response.getData());

                completion.invoke(result, null);
            } catch (Exception e) {
                completion.invoke(null, e);
            }
        } else {
            // The response's own exception is forwarded unchanged.
            completion.invoke(null, response.getException());
        }
    }

    @Override
    public Object invoke(Object response) {
        this.onResponse((ApiResponse) response);
        return Unit.INSTANCE;
    }
}
