/*
 * Wraps PinResetViewModel_HiltModules.KeyModule.provide in a Dagger Factory of Boolean, with
 * create returning the single instance from InstanceHolder.
 */
package com.torrevia.datalink.ui.screens.home;

import dagger.internal.Factory;

public final class PinResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinResetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new factory is made per call, and the holder class defers building INSTANCE until its
    // first use.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return PinResetViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PinResetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinResetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PinResetViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
