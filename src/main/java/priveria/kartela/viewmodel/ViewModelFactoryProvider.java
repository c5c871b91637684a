package priveria.kartela.viewmodel;

import androidx.lifecycle.ViewModel;

import e.b.c_2;

import java.util.Map;

public final class ViewModelFactoryProvider implements c_2<ViewModelFactory> {

    private final f.a.a<Map<Class<? extends ViewModel>, f.a.a<ViewModel>>> viewModelsProvider;

    public ViewModelFactoryProvider(f.a.a<Map<Class<? extends ViewModel>, f.a.a<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    public static ViewModelFactoryProvider create(f.a.a<Map<Class<? extends ViewModel>, f.a.a<ViewModel>>> viewModelsProvider) {
        return new ViewModelFactoryProvider(viewModelsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(viewModelsProvider.get());
    }
}
