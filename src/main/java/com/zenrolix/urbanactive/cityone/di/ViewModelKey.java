/*
 * An annotation whose class value becomes the map key when a ViewModel binding is contributed with
 * @IntoMap.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ViewModelKey {
    /**
     * Each class may key only one binding per component.
     */
    Class<? extends ViewModel> value();
}
