/*
 * Supplies LDWDetailsActivityViewModel instances for dependency injection. The factory holds no
 * state, so create returns one shared INSTANCE, while get, provideInstance and
 * newLDWDetailsActivityViewModel each build a new view model.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import dagger.internal.Factory;

public final class LDWDetailsActivityViewModel_Factory implements Factory<LDWDetailsActivityViewModel> {
  private static final LDWDetailsActivityViewModel_Factory INSTANCE = new LDWDetailsActivityViewModel_Factory();

  @Override
  public LDWDetailsActivityViewModel get() {
    return provideInstance();
  }

  public static LDWDetailsActivityViewModel provideInstance() {
    return new LDWDetailsActivityViewModel();
  }

  public static LDWDetailsActivityViewModel_Factory create() {
    return INSTANCE;
  }

  public static LDWDetailsActivityViewModel newLDWDetailsActivityViewModel() {
    return new LDWDetailsActivityViewModel();
  }
}
