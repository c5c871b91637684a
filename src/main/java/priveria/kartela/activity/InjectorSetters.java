package priveria.kartela.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Writes the public injector fields. Until these are called, activityInjector() and supportFragmentInjector() return null.
 */
public final class InjectorSetters {

    public static void setActivityInjector(BaseActivity target, AndroidInjector<Activity> injector) {
        target.activityInjector = injector;
    }

    public static void setFragmentInjector(BaseActivity target, AndroidInjector<Fragment> injector) {
        target.fragmentInjector = injector;
    }

}
