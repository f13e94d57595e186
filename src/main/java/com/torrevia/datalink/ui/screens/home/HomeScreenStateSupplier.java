/*
 * Holds one MutableState and, on invoke, passes it to one of four clearing or resetting functions
 * chosen by kind.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class HomeScreenStateSupplier implements Function0 {
    public final MutableState state;

    public HomeScreenStateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        // Kinds 0, 1 and 2 go to HomeScreenKt helpers. Any other value, negatives included, goes
        // to clearHistorySelection in TransactionHistoryScreenKt, so an unknown kind lands there
        // rather than failing in the switch.
        switch (kind) {
            case 0:
                return HomeScreenKt.clearSelectedTransaction(mutableState);
            case 1:
                return HomeScreenKt.clearState(mutableState);
            case 2:
                return HomeScreenKt.clearFlag(mutableState);
            default:
                return TransactionHistoryScreenKt.clearHistorySelection(mutableState);
        }
    }
}
