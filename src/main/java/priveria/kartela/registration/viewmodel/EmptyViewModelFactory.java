package priveria.kartela.registration.viewmodel;

import dagger.internal.Factory;

/**
 * Factory manages and provides instances {@link EmptyViewModel} without external dependencies
 */
public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {

    /**
     * One shared factory is enough because it holds no providers, while each get() still returns a
     * new view model.
     */
    private static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

    public static EmptyViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public EmptyViewModel get() {
        return new EmptyViewModel();
    }

}
