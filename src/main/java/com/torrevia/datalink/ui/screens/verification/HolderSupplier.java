/*
 * Lets a no-argument click start an image pick through a captured ManagedActivityResultLauncher
 * from the Activity Result API. Only the launcher is stored: there is no view model or state here,
 * and the screen helper it is handed to decides what to launch. invoke returns that helper's
 * result unchanged, and a negative or large kind behaves like any non-zero value.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the BVN handler and every other value calls the NIN handler, both with the same
 * launcher.
 */
public final class HolderSupplier implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public HolderSupplier(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        ManagedActivityResultLauncher launcher = this.launcher;
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.pickBvnImage(launcher);
                break;
            default:
                result = NinModificationScreenKt.pickNinImage(launcher);
                break;
        }
        return result;
    }
}
