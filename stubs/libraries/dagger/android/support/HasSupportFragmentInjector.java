// Stand-in for dagger-android-support's interface, for androidx fragments (the served 2.22.1 build is for the old support library).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
