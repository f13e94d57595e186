/*
 * Holds the module classes for PinResetViewModel: an abstract binding of it as a ViewModel, and a
 * key module whose provide returns true.
 */
package com.torrevia.datalink.ui.screens.home;

import androidx.lifecycle.ViewModel;

public final class PinResetViewModel_HiltModules {
  private PinResetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PinResetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
