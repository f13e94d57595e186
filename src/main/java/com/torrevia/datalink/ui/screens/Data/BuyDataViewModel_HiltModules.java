/*
 * KeyModule's provide always returns true, and BindsModule declares BuyDataViewModel as a
 * ViewModel binding; private constructors keep either class from being created or subclassed
 * outside this class.
 */
package com.torrevia.datalink.ui.screens.Data;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link BuyDataViewModel}.
 */
public final class BuyDataViewModel_HiltModules {
  private BuyDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BuyDataViewModel vm);
  }
}
