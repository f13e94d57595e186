/*
 * KeyModule's provide always returns true, and BindsModule declares AdminViewModel as a ViewModel
 * binding; private constructors keep either class from being created or subclassed outside this
 * class.
 */
package com.torrevia.datalink.ui.screens.admin;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link AdminViewModel}.
 */
public final class AdminViewModel_HiltModules {
  private AdminViewModel_HiltModules() {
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

    public abstract ViewModel binds(AdminViewModel vm);
  }
}
