package priveria.kartela.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.a.c_2;
import e.a.e_2;
import e.a.g.b_2;

import priveria.kartela.injection.Injectable;
import priveria.kartela.utilities.helpers.BottomDialogController;

public abstract class BaseActivity extends AppCompatActivity implements e_2, b_2, Injectable {

    public c_2<Activity> activityInjector;

    public c_2<Fragment> fragmentInjector;

    public BottomDialogController fragmentLoader;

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
    public c_2<Activity> d() {
        return activityInjector;
    }

    /**
     * Returns null until onCreate has run, because the controller is only built there.
     */
    public final BottomDialogController getFragmentLoader() {
        return fragmentLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens before the superclass restores any fragments.
        e.a.a.a(this);
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // cacheEnabled is private and never assigned, so the controller always receives false.
        fragmentLoader = new BottomDialogController(fragmentManager, cacheEnabled);
    }

    public void injectAll() {
        Injectable.InjectableHelper.injectAll(this);
    }

    @Override
    public void onInjectResume() {
        Injectable.InjectableHelper.injectResume(this);
    }

    @Override
    public c_2<Fragment> a() {
        return fragmentInjector;
    }

    @Override
    public void onInjectPause() {
        Injectable.InjectableHelper.injectPause(this);
    }
}
