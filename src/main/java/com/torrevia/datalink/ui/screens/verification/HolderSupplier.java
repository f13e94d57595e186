package com.torrevia.datalink.ui.screens.verification;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the BVN handler and every other value calls the NIN handler, both with the same
 * holder.
 */
public final class HolderSupplier implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher holder;

    public HolderSupplier(ManagedActivityResultLauncher holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        ManagedActivityResultLauncher holder = this.holder;
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.pickBvnImage(holder);
                break;
            default:
                result = NinModificationScreenKt.pickNinImage(holder);
                break;
        }
        return result;
    }
}
