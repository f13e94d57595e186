/*
 * Holds two modules for NinModificationViewModel that cannot be instantiated: KeyModule returns a
 * constant true, and BindsModule declares the view model as a ViewModel.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.lifecycle.ViewModel;

public final class NinModificationViewModel_HiltModules {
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

    public abstract ViewModel binds(NinModificationViewModel vm);
  }

  private NinModificationViewModel_HiltModules() {
  }
}
