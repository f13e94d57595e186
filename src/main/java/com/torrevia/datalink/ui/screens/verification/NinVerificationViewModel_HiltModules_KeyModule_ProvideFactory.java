/*
 * Dagger factory that supplies a boolean from
 * NinVerificationViewModel_HiltModules.KeyModule.provide. get boxes the result of the static
 * provide. create always returns the single instance held by InstanceHolder, which the JVM builds
 * the first time that holder class is used.
 */
package com.torrevia.datalink.ui.screens.verification;

import dagger.internal.Factory;

public final class NinVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static NinVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return NinVerificationViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final NinVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NinVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static NinVerificationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}
