package priveria.kartela.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import e.a.c_2;

/**
 * Writes the public injector fields. Until these are called, d() and a() return null.
 */
public final class InjectorSetters {

    public static void setActivityInjector(BaseActivity target, c_2<Activity> injector) {
        target.activityInjector = injector;
    }

    public static void setFragmentInjector(BaseActivity target, c_2<Fragment> injector) {
        target.fragmentInjector = injector;
    }

}
