package com.torrevia.datalink.ui.screens.verification;

import c.h_2;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the BVN handler and every other value calls the NIN handler, both with the same
 * holder.
 */
public final class HolderSupplier implements Function0 {
    public final int kind;
    public final h_2 holder;

    public HolderSupplier(h_2 holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        h_2 holder = this.holder;
        switch (i) {
            case 0:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$2$lambda$1(holder);
                break;
            default:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$61$lambda$60(holder);
                break;
        }
        return result;
    }
}
