/*
 * Holds two modules for SplashViewModel that cannot be instantiated: KeyModule returns a constant
 * true, and BindsModule declares the view model as a ViewModel.
 */
package com.torrevia.datalink.ui.screens.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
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

    public abstract ViewModel binds(SplashViewModel vm);
  }

  private SplashViewModel_HiltModules() {
  }
}
