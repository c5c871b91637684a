package priveria.kartela.network;

/**
 * Each get() builds a new CardApi from the repository the provider returns at that call.
 */
public final class CardApiFactory implements e.b.c_2<CardApi> {
    private final f.a.a<AccountRepository> serviceProvider;

    public CardApiFactory(f.a.a<AccountRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CardApiFactory create(f.a.a<AccountRepository> serviceProvider) {
        return new CardApiFactory(serviceProvider);
    }

    @Override
    public CardApi get() {
        return new CardApi(this.serviceProvider.get());
    }
}
