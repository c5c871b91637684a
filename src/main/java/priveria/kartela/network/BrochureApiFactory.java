/*
 * Dagger factory that builds a new BrochureApi on every get(), taking the AccountRepository from
 * the provider at that moment rather than at construction.
 */
package priveria.kartela.network;

public final class BrochureApiFactory implements dagger.internal.Factory<BrochureApi> {
    private final javax.inject.Provider<AccountRepository> serviceProvider;

    public BrochureApiFactory(javax.inject.Provider<AccountRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static BrochureApiFactory create(javax.inject.Provider<AccountRepository> serviceProvider) {
        return new BrochureApiFactory(serviceProvider);
    }

    @Override
    public BrochureApi get() {
        return new BrochureApi(this.serviceProvider.get());
    }
}
