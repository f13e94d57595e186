/*
 * Exposes NinModificationViewModel's KeyModule value, a constant true, as a Dagger Factory of
 * Boolean; get() boxes what provide() forwards from the module.
 */
package com.torrevia.datalink.ui.screens.verification;

import dagger.internal.Factory;

public final class NinModificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NinModificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return NinModificationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder first loads, so every create() call returns this shared
     * factory, which holds no state.
     */
    private static final NinModificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NinModificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NinModificationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
