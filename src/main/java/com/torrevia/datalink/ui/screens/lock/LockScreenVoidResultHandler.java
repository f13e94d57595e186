/*
 * Wraps LockScreenViewModel.onTaskSuccess as a one-argument Kotlin function, carrying the view
 * model and a boolean fixed at construction into every call.
 */
package com.torrevia.datalink.ui.screens.lock;

import kotlin.jvm.functions.Function1;

public final class LockScreenVoidResultHandler implements Function1 {
    public final LockScreenViewModel viewModel;
    public final boolean flag;

    public LockScreenVoidResultHandler(LockScreenViewModel lockScreenViewModel, boolean flag) {
        this.viewModel = lockScreenViewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null value throws ClassCastException here, and a null result passes through as is.
        Void result = (Void) value;
        return LockScreenViewModel.onTaskSuccess(this.viewModel, this.flag, result);
    }
}
