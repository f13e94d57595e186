package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Every branch receives the same captured state. 0 to 2 call home-screen clearers, and any other
 * value calls the transaction history one.
 */
public final class HomeScreenStateSupplier implements Function0 {
    public final MutableState state;

    public HomeScreenStateSupplier(MutableState mutableState, int i) {
        this.elementCount = i;
        this.state = mutableState;
    }

    /**
     * Declared after the constructor, which Java allows. It is still set before invoke can run.
     */
    public final int elementCount;

    @Override
    public final Object invoke() {
        int i = this.elementCount;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return HomeScreenKt.clearSelectedTransaction(mutableState);
            case 1:
                return HomeScreenKt.clearState(mutableState);
            case 2:
                return HomeScreenKt.clearFlag(mutableState);
            default:
                return TransactionHistoryScreenKt.clearSelectedTransaction(mutableState);
        }
    }
}
