/*
 * Dagger factory that creates a new CardApi on each get(), fetching the AccountRepository from the
 * provider every time.
 */
package priveria.kartela.network;

public final class CardApiFactory implements dagger.internal.Factory<CardApi> {
    private final javax.inject.Provider<AccountRepository> serviceProvider;

    public CardApiFactory(javax.inject.Provider<AccountRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CardApiFactory create(javax.inject.Provider<AccountRepository> serviceProvider) {
        return new CardApiFactory(serviceProvider);
    }

    @Override
    public CardApi get() {
        // No instance is kept here, so two get() calls give two CardApi objects.
        return new CardApi(this.serviceProvider.get());
    }
}
