// Stand-in for dagger-android-support's HasSupportFragmentInjector, for AndroidX fragments: a type that hands out the injector of its fragments.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
