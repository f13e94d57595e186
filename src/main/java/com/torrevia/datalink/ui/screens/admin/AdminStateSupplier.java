/*
 * Wraps one MutableState in a no-argument action that resets it through AdminScreenKt, with kind
 * choosing which reset runs.
 */
package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.runtime.MutableState;

/** Resets a piece of AdminScreen state; the action is selected by {@code kind}. */
public final class AdminStateSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public AdminStateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdminScreenKt.dismissDialog(this.state);
            // Kinds 0 and 1 both call dismissDialog and behave alike; kind 2 clears the price
            // selection, and every other kind clears a string state.
            case 1:
                return AdminScreenKt.dismissDialog(this.state);
            case 2:
                return AdminScreenKt.clearPriceSelection(this.state);
            default:
                return AdminScreenKt.clearStringState(this.state);
        }
    }
}
