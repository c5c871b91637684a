/*
 * Builds the card requests and passes each to the injected AccountRepository with a callback that
 * maps the ApiResponse for the caller's completion. The card catalogue and the user's own cards
 * are fetched with GET. User cards are created with POST, renamed with PUT and removed with DELETE
 * under v1/profile/cards. Nothing is stored besides the repository.
 */
package priveria.kartela.network;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;

public final class CardApi {

    /**
     * REST service
     */

    private AccountRepository service;

    /**
     * Represents constructor
     */
    public CardApi(AccountRepository serviceREST) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    /**
     * Delete user card
     */
    public final void deleteCard(
        int cardId,
        kotlin.jvm.functions.Function2<? super Boolean, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // For cardId 7 the target is v1/profile/cards/7; updateUserCard builds the same path.
        String url = "v1/profile/cards/" + cardId;

        // With null params, the DELETE still carries a JSON body of {}.
        ApiRequest request = new ApiRequest(
            url,
            null,
            HttpMethod.DELETE
        );

        // DeleteCardCallback reports Boolean.FALSE plus the exception on failure, whereas the
        // other callbacks pass null.
        this.service.execute(
            request,
            new DeleteCardCallback(completion)
        );
    }

    /**
     * Fetch cards
     */
    public final void fetchCards(
        kotlin.jvm.functions.Function2<? super ArrayList<Card>, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // Mask 6 sets bits 2 and 4, so params fall back to none and the method falls back to GET.
        ApiRequest request = new ApiRequest(
            "v1/cards",
            null,
            null,
            6,
            null
        );

        // CardsCallback returns the parsed ArrayList<Card> from the data field.
        this.service.execute(
            request,
            new CardsCallback(completion)
        );
    }

    /**
     * Fetch user cards
     */
    public final void fetchUserCards(
        kotlin.jvm.functions.Function2<? super ArrayList<UserCard>, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        ApiRequest request = new ApiRequest(
            "v1/profile/cards",
            null,
            null,
            6,
            null
        );

        this.service.execute(
            request,
            new UserCardsCallback(completion)
        );
    }

    /**
     * Create user card
     */
    public final void createUserCard(
        String userCardId,
        String name,
        int cardId,
        kotlin.jvm.functions.Function2<? super UserCard, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userCardId, "userCardId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // JSON body: owner_name and user_card_id as strings, card_id as a number.
        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to("owner_name", name), TuplesKt.to("user_card_id", userCardId), TuplesKt.to("card_id", cardId));

        ApiRequest request = new ApiRequest(
            "v1/profile/cards",
            params,
            HttpMethod.POST
        );

        // CreateUserCardCallback parses the returned data into a UserCard.
        this.service.execute(
            request,
            new CreateUserCardCallback(completion)
        );
    }

    /**
     * Update user card
     */
    public final void updateUserCard(
        int cardId,
        String name,
        kotlin.jvm.functions.Function2<? super UserCard, ? super Exception, Unit> completion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");

        // Only the owner name is sent; no other card field is part of the PUT body.
        Map<String, Object> params = MapsKt.mapOf(TuplesKt.to("owner_name", name));

        String url = "v1/profile/cards/" + cardId;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.PUT
        );

        // UpdateUserCardCallback parses the returned data into a UserCard.
        this.service.execute(
            request,
            new UpdateUserCardCallback(completion)
        );
    }
}
