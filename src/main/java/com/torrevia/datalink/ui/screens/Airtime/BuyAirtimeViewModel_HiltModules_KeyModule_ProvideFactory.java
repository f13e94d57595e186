/*
 * Exposes KeyModule.provide as a Dagger factory. get boxes the true it returns into a Boolean, and
 * create hands out one shared instance. InstanceHolder holds that instance and builds it when the
 * holder class is first used.
 */
package com.torrevia.datalink.ui.screens.Airtime;

public final class BuyAirtimeViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static BuyAirtimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return BuyAirtimeViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final BuyAirtimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyAirtimeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static BuyAirtimeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
