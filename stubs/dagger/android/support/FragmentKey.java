// Stand-in for dagger-android-support's FragmentKey, for AndroidX fragments: the map key of a fragment's injector factory.
package dagger.android.support;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import androidx.fragment.app.Fragment;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import dagger.MapKey;

@Documented
@MapKey
@Target(METHOD)
@Retention(RUNTIME)
public @interface FragmentKey {

    Class<? extends Fragment> value();
}
