/*
 * Routes single-argument UI events into one captured MutableState. The targets are three text
 * setters, a transaction selection, and a completion handler that receives a Throwable. Because
 * kind is final, each instance stays bound to one handler for its lifetime.
 */
package com.torrevia.datalink.ui.screens.home;

import app.kyc.Transaction;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/**
 * One captured state. kind picks the handler and sets the argument type: String for 0 to
 * 2, Transaction for 3, Throwable otherwise.
 */
public final class HomeScreenUnaryFunction implements Function1 {
    public final int kind;
    public final MutableState state;

    public HomeScreenUnaryFunction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                // Cases 0 to 2 share the same state but call different setters. A null input
                // passes the String cast and reaches the setter.
                return HomeScreenKt.setFirstName(mutableState, (String) input);
            case 1:
                return HomeScreenKt.setLastName(mutableState, (String) input);
            case 2:
                return HomeScreenKt.setIdNumber(mutableState, (String) input);
            case 3:
                return HomeScreenKt.selectTransaction(mutableState, (Transaction) input);
            default:
                // Any kind above 3 or below 0 lands here, so the input must then be a Throwable or
                // null.
                return TransactionHistoryScreenKt.clearSelectionOnComplete(mutableState, (Throwable) input);
        }
    }
}
