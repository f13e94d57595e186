/*
 * Holds two modules for NinVerificationViewModel that cannot be instantiated: KeyModule returns a
 * constant true, and BindsModule declares the view model as a ViewModel.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.lifecycle.ViewModel;

public final class NinVerificationViewModel_HiltModules {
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

    public abstract ViewModel binds(NinVerificationViewModel vm);
  }

  private NinVerificationViewModel_HiltModules() {
  }
}
