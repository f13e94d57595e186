/*
 * Holds two Hilt module shapes for BuyAirtimeViewModel. KeyModule.provide returns true, and
 * BindsModule declares binding the view model as a ViewModel. Private constructors stop
 * instantiation.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import androidx.lifecycle.ViewModel;

public final class BuyAirtimeViewModel_HiltModules {
    private BuyAirtimeViewModel_HiltModules() {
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

        public abstract ViewModel binds(BuyAirtimeViewModel viewModel);
    }
}
