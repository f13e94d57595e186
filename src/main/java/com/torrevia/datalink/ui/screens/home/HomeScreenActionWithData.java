/*
 * Wraps one of four home-screen callbacks as a Kotlin Function0 so a single class can carry three
 * untyped captured values into a later invoke. The kind field routes invoke to one of four
 * targets: copying a referral code, handling a drawer item click, hiding a sheet and then clearing
 * state, or dismissing activation. The casts in each branch are the only check that the stored
 * values match the target.
 */
package com.torrevia.datalink.ui.screens.home;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import android.content.Context;

/**
 * Zero-argument action over three captured values. kind picks the target and fixes which
 * types first, second and third must hold.
 */
public final class HomeScreenActionWithData implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public HomeScreenActionWithData(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2, negatives included, runs onActivationDismiss. A
        // mismatched value type shows up as ClassCastException only when invoke runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                // Case 0 expects first to be a ClipboardManager, second the String to copy and
                // third a Context.
                Context context = (Context) this.third;
                return HomeScreenKt.copyReferralCode((ClipboardManager) this.first, (String) this.second, context);
            case 1:
                DrawerItem drawerItem = (DrawerItem) this.third;
                return HomeScreenKt.onDrawerItemClick((Function0) this.first, (Function1) this.second, drawerItem);
            case 2:
                // Here first is a CoroutineScope, second the SheetState and third the MutableState
                // handed to hideSheetThenClear.
                return TransactionHistoryScreenKt.hideSheetThenClear((CoroutineScope) this.first, (SheetState) this.second, (MutableState) this.third);
            default:
                return HomeScreenKt.onActivationDismiss((HomeViewModel) this.first, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
