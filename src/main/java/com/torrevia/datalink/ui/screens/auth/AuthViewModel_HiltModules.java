/*
 * Holds the two Hilt modules for AuthViewModel. BindsModule declares it as a ViewModel binding,
 * and KeyModule.provide always returns true.
 */
package com.torrevia.datalink.ui.screens.auth;

import androidx.lifecycle.ViewModel;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
