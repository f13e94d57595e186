/*
 * Carries four captured values for two four-argument actions. One runs activation through a
 * HomeViewModel with three MutableState holders. The other copies a VirtualAccount's number using
 * a callback, a ClipboardManager and a Context.
 */
package com.torrevia.datalink.ui.screens.home;

import app.kyc.VirtualAccount;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class HomeScreenWalletThunk implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public HomeScreenWalletThunk(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects activate and every other kind selects copyAccountNumber. The slot types
        // differ completely between the two, so values built for one branch fail with
        // ClassCastException on the other branch's first cast.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.activate((HomeViewModel) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth);
            default:
                return HomeScreenKt.copyAccountNumber((VirtualAccount) this.first, (Function0) this.second, (ClipboardManager) this.third, (Context) this.fourth);
        }
    }
}
