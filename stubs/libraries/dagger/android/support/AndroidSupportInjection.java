// Stand-in for dagger-android-support's AndroidSupportInjection, for androidx fragments (the served 2.22.1 build is for the old support library).
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
    private AndroidSupportInjection() {
    }

    /** Injects the fragment with the injector of the nearest parent fragment, its activity or the application. */
    public static void inject(Fragment fragment) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasSupportFragmentInjector) {
                ((HasSupportFragmentInjector) parent).supportFragmentInjector().inject(fragment);
                return;
            }
        }
        Activity activity = fragment.getActivity();
        // With no activity this throws IllegalArgumentException, while dagger's own inject fails
        // with a NullPointerException on activity.getApplication() instead.
        if (activity instanceof HasSupportFragmentInjector) {
            ((HasSupportFragmentInjector) activity).supportFragmentInjector().inject(fragment);
        } else if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            ((HasSupportFragmentInjector) activity.getApplication()).supportFragmentInjector().inject(fragment);
        } else {
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
        }
    }
}
