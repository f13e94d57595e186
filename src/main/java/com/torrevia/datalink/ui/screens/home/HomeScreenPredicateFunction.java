/*
 * Lets one Function1 class serve two call sites. One fills a lazy transaction list from captured
 * state, and the other reacts to a permission result using two captured callbacks. kind decides
 * both the target and how the single argument is cast.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Two captured values plus an argument whose type depends on kind: LazyListScope for 0, Boolean
 * otherwise.
 */
public final class HomeScreenPredicateFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public HomeScreenPredicateFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) input;
                // first must be a State and second a MutableState, while the LazyListScope comes
                // from the caller at invoke time.
                return TransactionHistoryScreenKt.populateTransactionList((State) this.first, (MutableState) this.second, lazyListScope);
            default:
                // Unboxing a null input here throws NullPointerException. Otherwise both captured
                // Function0 values are forwarded together with the flag.
                boolean granted = ((Boolean) input).booleanValue();
                return HomeViewModelKt.onPermissionResult((Function0) this.first, (Function0) this.second, granted);
        }
    }
}
