package com.torrevia.datalink.ui.screens.lock;

import kotlin.jvm.functions.Function0;

import U.g0_2;

// Runs one of the lock screen's state-bound callbacks, selected by branch.
public final class LockScreenAction implements Function0 {
    /**
     * 0 and 1 select fixed callbacks; any other value falls through to the second action.
     */
    public final int branch;
    public final LockScreenViewModel viewModel;
    public final g0_2 state;

    public LockScreenAction(LockScreenViewModel lockScreenViewModel, g0_2 state, int branch) {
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
                return LockScreenKt$LockScreen$5.onAction(this.viewModel, this.state);
            case 1:
                return LockScreenKt$LockScreen$7$1.onFirstAction(this.viewModel, this.state);
            default:
                return LockScreenKt$LockScreen$7$1.onSecondAction(this.viewModel, this.state);
        }
    }
}
