// Stand-in for dagger-android-support's AndroidSupportInjection, for AndroidX fragments: injects a fragment through the nearest HasSupportFragmentInjector.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    /**
     * Looks for a HasSupportFragmentInjector among the fragment's parent fragments, then its
     * activity, then the application, and injects the fragment through the first one found.
     */
    public static void inject(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        HasSupportFragmentInjector hasInjector = findHasFragmentInjector(fragment);
        AndroidInjector<Fragment> injector = hasInjector.supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(hasInjector.getClass().getCanonicalName() + ".supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }

    private static HasSupportFragmentInjector findHasFragmentInjector(Fragment fragment) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
