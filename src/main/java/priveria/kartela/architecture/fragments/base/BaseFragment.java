/*
 * Base for fragments that Dagger injects on attach and that route the Injectable hooks to the
 * shared helpers. A private view cache is emptied each time the view is destroyed.
 */
package priveria.kartela.architecture.fragments.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import priveria.kartela.injection.Injectable;

public abstract class BaseFragment extends Fragment implements Injectable {

    private HashMap viewCache;

    @Override
    public void onInjectSetup() {
        Injectable.InjectableHelper.injectSetup(this);
    }

    @Override
    public void onInjectTeardown() {
        Injectable.InjectableHelper.injectTeardown(this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so members are ready before any attach work in the
        // superclass.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onInjectResume() {
        Injectable.InjectableHelper.injectResume(this);
    }

    @Override
    public void onInjectPause() {
        Injectable.InjectableHelper.injectPause(this);
    }

    public void clearViewCache() {
        // The cache may still be null, and the check turns clearing into a no-op in that case.
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    public void injectAll() {
        Injectable.InjectableHelper.injectAll(this);
    }

}
