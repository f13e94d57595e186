/*
 * Bundles five home-screen handlers behind one Function0 that captures two values. invoke switches
 * on kind and casts first and second to the types its target needs. Examples are a TxnFilter with
 * a MutableState for filter selection, or a Function1 with a Transaction or ServiceItem for click
 * forwarding.
 */
package com.torrevia.datalink.ui.screens.home;

import app.kyc.ServiceItem;

import app.kyc.Transaction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/**
 * One Function0 shared by five actions. kind picks the action and fixes the types that
 * first and second must hold.
 */
public final class HomeScreenDispatcher implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Argument order is kind first, then the two captured values.
     */
    public HomeScreenDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to one handler each, and every other value, negatives included, goes to
        // invokeServiceSelect. Wrong value types fail with ClassCastException at the branch's
        // cast.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.selectFilter((TxnFilter) this.first, (MutableState) this.second);
            case 1:
                return HomeScreenKt.onLogoutClick((Function0) this.first, (Function1) this.second);
            case 2:
                return HomeScreenKt.cancelActivation((HomeViewModel) this.first, (MutableState) this.second);
            case 3:
                return HomeScreenKt.invokeTransactionClick((Function1) this.first, (Transaction) this.second);
            default:
                return HomeScreenKt.invokeServiceSelect((Function1) this.first, (ServiceItem) this.second);
        }
    }
}
