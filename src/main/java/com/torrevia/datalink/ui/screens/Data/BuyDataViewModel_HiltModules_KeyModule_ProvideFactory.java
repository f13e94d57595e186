/*
 * Serves the constant true from BuyDataViewModel's KeyModule through the Factory interface, using
 * one shared instance.
 */
package com.torrevia.datalink.ui.screens.Data;

public final class BuyDataViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  /**
   * Boxes the primitive boolean from provide into the Boolean that get returns.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return BuyDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when instance() first loads this holder class, and JVM class
   * initialization makes it a single instance without locking.
   */
  public static final class InstanceHolder {
    private static final BuyDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyDataViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BuyDataViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
