package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;

public final class HomeScreenSwitchThunk implements Function0 {
    public final Object value;
    public final int valueCount;

    public HomeScreenSwitchThunk(Object obj, int i) {
        this.valueCount = i;
        this.value = obj;
    }

    /**
     * The captured value's type depends on valueCount: Function1 for 0, String for 1, LazyListState
     * otherwise. A mismatch fails with ClassCastException at invoke.
     */
    @Override
    public final Object invoke() {
        int i = this.valueCount;
        Object obj = this.value;
        switch (i) {
            case 0:
                return HomeScreenKt.openTransactionHistory((Function1) obj);
            case 1:
                return HomeScreenKt.subscribeToTopic((String) obj);
            default:
                return TransactionHistoryScreenKt.isNearListEnd((LazyListState) obj);
        }
    }
}
