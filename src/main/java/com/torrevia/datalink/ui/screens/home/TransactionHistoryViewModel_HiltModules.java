/*
 * Module pair for TransactionHistoryViewModel. BindsModule declares it as a ViewModel binding, and
 * KeyModule's provide returns true. The private constructors keep the outer class and KeyModule
 * from being instantiated.
 */
package com.torrevia.datalink.ui.screens.home;

import androidx.lifecycle.ViewModel;

public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
