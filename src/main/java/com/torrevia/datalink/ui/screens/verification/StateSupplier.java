/*
 * Gives a dropdown a no-argument close action over a captured MutableState. Kinds 0 and 1 call
 * BvnModificationScreenKt.closeMenu and every other kind calls
 * NinModificationScreenKt.closeNinMenu, and invoke returns that call's result. The split by kind
 * mirrors BooleanStateConsumer's.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.closeMenu(state);
                break;
            case 1:
                result = BvnModificationScreenKt.closeMenu(state);
                break;
            default:
                result = NinModificationScreenKt.closeNinMenu(state);
                break;
        }
        return result;
    }
}
