/*
 * Wraps NinSlipViewModel's KeyModule constant true in a Dagger Factory of Boolean, where get()
 * boxes the result of provide(), which forwards to the module.
 */
package com.torrevia.datalink.ui.screens.verification;

import dagger.internal.Factory;

public final class NinSlipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NinSlipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return NinSlipViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder first loads, so create() returns this one stateless factory
     * every time.
     */
    private static final NinSlipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NinSlipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NinSlipViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
