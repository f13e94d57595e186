/*
 * Wraps one shared MutableState as a no-argument callback that opens the PIN sheet when kind is 0
 * and closes it for any other kind, delegating both actions to AirtimeScreenKt.
 */
package com.torrevia.datalink.ui.screens.Data;

import androidx.compose.runtime.MutableState;

import com.torrevia.datalink.ui.screens.Airtime.AirtimeScreenKt;

import kotlin.jvm.functions.Function0;

/** Toggles the PIN sheet state; the action is selected by {@code kind}. */
public final class BuyDataPinSheetInvoker implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * Kind is the second argument here, and any nonzero value selects closing.
     */
    public BuyDataPinSheetInvoker(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirtimeScreenKt.openPinSheet(this.state);
            default:
                return AirtimeScreenKt.closePinSheet(this.state);
        }
    }
}
