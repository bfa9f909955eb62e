/*
 * Runtime-retained injection scope, used on fragment subcomponents and their bindings.
 */
package com.zenrolix.urbanactive.cityone.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
