/*
 * Scope annotation for bindings kept once per activity subcomponent; retained at runtime.
 */
package com.zenrolix.urbanactive.cityone.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
