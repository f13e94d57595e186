package com.torrevia.datalink.ui.screens.verification;

import U.g0_2;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 call BVN handlers and any other value calls the NIN one. All three receive the
 * same captured state.
 */
public final class StateSupplier implements Function0 {
    public final int kind;
    public final g0_2 state;

    public StateSupplier(g0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        g0_2 state = this.state;
        switch (i) {
            case 0:
                result = BvnModificationScreenKt$BvnModificationScreen$2$1$1$2.invoke$lambda$11$lambda$10$lambda$9(state);
                break;
            case 1:
                result = BvnModificationScreenKt$BvnModificationScreen$2$1$1$4.invoke$lambda$4$lambda$3$lambda$2(state);
                break;
            default:
                result = NinModificationScreenKt$NinModificationScreen$2$1$1$2.invoke$lambda$11$lambda$10$lambda$9(state);
                break;
        }
        return result;
    }
}
