/*
 * Serves the constant true from AdminViewModel's KeyModule through the Factory interface, using
 * one shared instance.
 */
package com.torrevia.datalink.ui.screens.admin;

public final class AdminViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean from provide into the Boolean that get returns.
    return provide();
  }

  public static AdminViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return AdminViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when instance() first loads this holder class, and JVM class
   * initialization guarantees one instance without locking.
   */
  public static final class InstanceHolder {
    private static final AdminViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AdminViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
