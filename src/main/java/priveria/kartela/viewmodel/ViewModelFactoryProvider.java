/*
 * Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to their
 * providers. The map is fetched from the injected provider on each get call rather than at
 * construction, and every call returns a new factory. create is a static shortcut for the
 * constructor.
 */
package priveria.kartela.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {

    private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    public static ViewModelFactoryProvider create(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
        return new ViewModelFactoryProvider(viewModelsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(viewModelsProvider.get());
    }
}
