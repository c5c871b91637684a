package priveria.kartela.network;

/**
 * Each get() builds a new BrochureApi from the repository the provider returns at that call.
 */
public final class BrochureApiFactory implements e.b.c_2<BrochureApi> {
    private final f.a.a<AccountRepository> serviceProvider;

    public BrochureApiFactory(f.a.a<AccountRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static BrochureApiFactory create(f.a.a<AccountRepository> serviceProvider) {
        return new BrochureApiFactory(serviceProvider);
    }

    @Override
    public BrochureApi get() {
        return new BrochureApi(this.serviceProvider.get());
    }
}
