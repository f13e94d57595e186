package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;

public final class HomeScreenSwitchThunk implements Function0 {
    public final Object value;
    public final int kind;

    public HomeScreenSwitchThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The captured value's type depends on kind: Function1 for 0, String for 1, LazyListState
     * otherwise. A mismatch fails with ClassCastException at invoke.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return HomeScreenKt.openTransactionHistory((Function1) value);
            case 1:
                return HomeScreenKt.subscribeToTopic((String) value);
            default:
                return TransactionHistoryScreenKt.isNearListEnd((LazyListState) value);
        }
    }
}
