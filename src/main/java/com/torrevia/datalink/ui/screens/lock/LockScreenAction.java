package com.torrevia.datalink.ui.screens.lock;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// Runs one of the lock screen's state-bound callbacks, selected by branch.
public final class LockScreenAction implements Function0 {
    /**
     * 0 and 1 select fixed callbacks; any other value falls through to the decline action.
     */
    public final int branch;
    public final LockScreenViewModel viewModel;
    public final MutableState state;

    public LockScreenAction(LockScreenViewModel lockScreenViewModel, MutableState state, int branch) {
        this.branch = branch;
        this.viewModel = lockScreenViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Branch is final, so one instance always runs the same callback with the same view model
        // and state.
        switch (this.branch) {
            case 0:
                return LockScreenKt.unlockWithPassword(this.viewModel, this.state);
            case 1:
                return LockScreenKt.enableBiometricsAndUnlock(this.viewModel, this.state);
            default:
                return LockScreenKt.declineBiometricOptIn(this.viewModel, this.state);
        }
    }
}
