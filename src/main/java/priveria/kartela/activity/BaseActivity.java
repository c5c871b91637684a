/*
 * Base for activities whose members Dagger injects, and which expose a BottomDialogController
 * built on the support fragment manager. onCreate injects first, then lets the framework restore
 * state, then creates the controller, so getFragmentLoader returns null until onCreate has run.
 * The two injector getters return the public fields as they are, and InjectorSetters fills those
 * fields in. Each Injectable hook defers to InjectableHelper.
 */
package priveria.kartela.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import priveria.kartela.injection.Injectable;
import priveria.kartela.utilities.helpers.BottomDialogController;

public abstract class BaseActivity extends AppCompatActivity implements HasActivityInjector, HasSupportFragmentInjector, Injectable {

    public AndroidInjector<Activity> activityInjector;

    public AndroidInjector<Fragment> fragmentInjector;

    public BottomDialogController fragmentLoader;

    /**
     * Nothing in this class assigns it, so the controller is always built with false.
     */
    private boolean cacheEnabled;

    @Override
    public void onInjectSetup() {
        Injectable.InjectableHelper.injectSetup(this);
    }

    @Override
    public void onInjectTeardown() {
        Injectable.InjectableHelper.injectTeardown(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public final BottomDialogController getFragmentLoader() {
        return fragmentLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fields are set before any fragment restored
        // by the superclass can ask for them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentLoader = new BottomDialogController(fragmentManager, cacheEnabled);
    }

    /**
     * Calls the four hooks in the order InjectableHelper.injectAll fixes, including any overrides
     * a subclass supplies.
     */
    public void injectAll() {
        Injectable.InjectableHelper.injectAll(this);
    }

    @Override
    public void onInjectResume() {
        Injectable.InjectableHelper.injectResume(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onInjectPause() {
        Injectable.InjectableHelper.injectPause(this);
    }
}
