/*
 * Converts a stats response into a UserStats for the completion from UserApiService.getStats,
 * delivering either (stats, null) or (null, exception).
 */
package priveria.kartela.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priveria.kartela.architecture.models.UserStats;

final class GetStatsCallback extends Lambda implements Function1 {
    final Function2 $completion;

    GetStatsCallback(Function2 function2) {
        super(1);
        this.$completion = function2;
    }

    public final void handleResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // An exception from UserStats.create is passed on to completion with null stats.
            UserStats userStats;
            try {
                // Only the parse is guarded here. If the completion throws in the success call,
                // that exception leaves handleResponse, and completion is not called a second
                // time.
                userStats = UserStats.Companion.create(response.getData());
            } catch (Exception e) {
                this.$completion.invoke(null, e);
                return;
            }
            this.$completion.invoke(userStats, null);
        } else {
            // A failed response skips parsing entirely. The stats slot is null, and the exception
            // comes from the response.
            this.$completion.invoke(null, response.getException());
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Casts the argument to ApiResponse and returns Unit, which Function1 requires of a
        // callback with no result.
        handleResponse((ApiResponse) obj);
        return Unit.INSTANCE;
    }
}
