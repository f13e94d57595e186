/*
 * Holds two modules for LockScreenViewModel that cannot be instantiated: KeyModule returns a
 * constant true, and BindsModule declares the view model as a ViewModel.
 */
package com.torrevia.datalink.ui.screens.lock;

import androidx.lifecycle.ViewModel;

public final class LockScreenViewModel_HiltModules {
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

    public abstract ViewModel binds(LockScreenViewModel vm);
  }

  private LockScreenViewModel_HiltModules() {
  }
}
