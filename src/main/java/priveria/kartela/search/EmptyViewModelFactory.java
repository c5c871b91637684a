/*
 * Dagger factory for EmptyViewModel. It has no dependencies, so one static instance serves every
 * caller, while each get still returns a new EmptyViewModel.
 */
package priveria.kartela.search;

import dagger.internal.Factory;

public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {
    private static final EmptyViewModelFactory instance = new EmptyViewModelFactory();

    public static EmptyViewModelFactory getInstance() {
        return instance;
    }

    @Override
    public EmptyViewModel get() {
        return new EmptyViewModel();
    }
}
