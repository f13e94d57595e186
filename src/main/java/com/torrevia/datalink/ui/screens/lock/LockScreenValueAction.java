package com.torrevia.datalink.ui.screens.lock;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class LockScreenValueAction implements Function0 {
    public final int branch;
    public final Object arg;

    /**
     * Pair branch 0 with a MutableState and any other branch with a Context; a non-null arg of the wrong
     * type makes invoke() throw ClassCastException.
     */
    public LockScreenValueAction(Object arg, int branch) {
        this.branch = branch;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Object arg = this.arg;
        switch (branch) {
            case 0:
                return LockScreenKt.togglePasswordVisibility((MutableState) arg);
            default:
                return LockScreenKt.moveActivityToBack((Context) arg);
        }
    }
}
