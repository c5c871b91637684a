package priveria.kartela.network;

import g.q;
import g.u;
import g.v.a0;

import java.util.ArrayList;
import java.util.Map;

import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.UserCard;

/**
 * Builds card requests and passes each to the repository with a callback that maps the response
 * for the completion.
 */
public final class CardApi {

    /**
     * REST service
     */

    private AccountRepository service;

    /**
     * Represents constructor
     */
    public CardApi(AccountRepository serviceREST) {
        g.a0.c.i_2.e(serviceREST, "serviceREST");
        this.service = serviceREST;
    }

    /**
     * Delete user card
     */
    public final void deleteCard(
        int cardId,
        g.a0.b.p<? super Boolean, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        // A delete carries no params; the card is addressed only by the id in the path.
        String url = "v1/profile/cards/" + cardId;

        ApiRequest request = new ApiRequest(
            url,
            null,
            HttpMethod.DELETE
        );

        this.service.execute(
            request,
            new DeleteCardCallback(completion)
        );
    }

    /**
     * Fetch cards
     */
    public final void fetchCards(
        g.a0.b.p<? super ArrayList<Card>, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        // Mask 6 sets bits 2 and 4, so the given params and method are ignored and the request
        // becomes a GET without params.
        ApiRequest request = new ApiRequest(
            "v1/cards",
            null,
            null,
            6,
            null
        );

        this.service.execute(
            request,
            new CardsCallback(completion)
        );
    }

    /**
     * Fetch user cards
     */
    public final void fetchUserCards(
        g.a0.b.p<? super ArrayList<UserCard>, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(completion, "completion");

        // The same mask 6 as fetchCards applies, so this is a GET without params.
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
        g.a0.b.p<? super UserCard, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(userCardId, "userCardId");
        g.a0.c.i_2.e(name, "name");
        g.a0.c.i_2.e(completion, "completion");

        // user_card_id travels as a string while card_id is numeric. All three values go in the
        // JSON body of the POST.
        Map<String, Object> params = a0.g(q.a("owner_name", name), q.a("user_card_id", userCardId), q.a("card_id", cardId));

        ApiRequest request = new ApiRequest(
            "v1/profile/cards",
            params,
            HttpMethod.POST
        );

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
        g.a0.b.p<? super UserCard, ? super Exception, u> completion
    ) {
        g.a0.c.i_2.e(name, "name");
        g.a0.c.i_2.e(completion, "completion");

        // Only the owner name is sent; the card is chosen by the id in the path.
        Map<String, Object> params = a0.c(q.a("owner_name", name));

        String url = "v1/profile/cards/" + cardId;

        ApiRequest request = new ApiRequest(
            url,
            params,
            HttpMethod.PUT
        );

        this.service.execute(
            request,
            new UpdateUserCardCallback(completion)
        );
    }
}
