/*
 * Holds two modules for OnboardingViewModel that cannot be instantiated: KeyModule returns a
 * constant true, and BindsModule declares the view model as a ViewModel.
 */
package com.torrevia.datalink.ui.screens.onboarding;

import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel_HiltModules {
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

    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  private OnboardingViewModel_HiltModules() {
  }
}
