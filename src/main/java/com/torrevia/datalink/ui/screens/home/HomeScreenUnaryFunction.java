package com.torrevia.datalink.ui.screens.home;

import app.kyc.Transaction;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/**
 * One captured state. elementCount picks the handler and sets the argument type: String for 0 to
 * 2, Transaction for 3, Throwable otherwise.
 */
public final class HomeScreenUnaryFunction implements Function1 {
    public final int elementCount;
    public final MutableState state;

    public HomeScreenUnaryFunction(MutableState mutableState, int i) {
        this.elementCount = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.elementCount;
        MutableState mutableState = this.state;
        // The argument is cast only here, so the wrong type surfaces as ClassCastException at call
        // time.
        switch (i) {
            case 0:
                return HomeScreenKt.createFirstNameHandler(mutableState, (String) obj);
            case 1:
                return HomeScreenKt.createLastNameHandler(mutableState, (String) obj);
            case 2:
                return HomeScreenKt.createIdNumberHandler(mutableState, (String) obj);
            case 3:
                return HomeScreenKt.selectTransaction(mutableState, (Transaction) obj);
            default:
                return TransactionHistoryScreenKt.clearSelectionOnComplete(mutableState, (Throwable) obj);
        }
    }
}
