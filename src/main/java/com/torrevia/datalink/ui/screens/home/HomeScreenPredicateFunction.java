package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import U.c1_2;

import z.n_2;

/**
 * Two captured values plus an argument whose type depends on elementCount: n_2 for 0, Boolean
 * otherwise.
 */
public final class HomeScreenPredicateFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final int elementCount;

    public HomeScreenPredicateFunction(int i, Object obj, Object obj2) {
        this.elementCount = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.elementCount) {
            case 0:
                n_2 lazyListLayoutInfo = (n_2) obj;
                return TransactionHistoryScreenKt$TransactionHistoryScreen$3.populateTransactionList((c1_2) this.first, (MutableState) this.second, lazyListLayoutInfo);
            default:
                // Unboxing a null argument here throws NullPointerException before
                // onPermissionResult runs.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return HomeViewModelKt.onPermissionResult((Function0) this.first, (Function0) this.second, zBooleanValue);
        }
    }
}
