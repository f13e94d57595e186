package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Two captured values plus an argument whose type depends on elementCount: LazyListScope for 0, Boolean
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
                LazyListScope lazyListScope = (LazyListScope) obj;
                return TransactionHistoryScreenKt.populateTransactionList((State) this.first, (MutableState) this.second, lazyListScope);
            default:
                // Unboxing a null argument here throws NullPointerException before
                // onPermissionResult runs.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return HomeViewModelKt.onPermissionResult((Function0) this.first, (Function0) this.second, zBooleanValue);
        }
    }
}
