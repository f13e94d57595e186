/*
 * Wraps one of two lock-screen calls as a no-argument Kotlin function. The constructor used fixes
 * both branch and what arg holds, and invoke() casts arg back before calling LockScreenKt.
 */
package com.torrevia.datalink.ui.screens.lock;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// Branch 0 carries a Context, branch 1 carries a callback.
public final class LockScreenContextAction implements Function0 {
    public final int branch;
    /**
     * This is a Context when branch is 0 and a Function0 otherwise; since only the two
     * constructors set it, the casts in invoke() match.
     */
    public final Object arg;
    public final LockScreenViewModel viewModel;

    public LockScreenContextAction(Context context, LockScreenViewModel lockScreenViewModel) {
        this.branch = 0;
        this.arg = context;
        this.viewModel = lockScreenViewModel;
    }

    public LockScreenContextAction(LockScreenViewModel lockScreenViewModel, Function0 onSignOut) {
        this.branch = 1;
        this.viewModel = lockScreenViewModel;
        this.arg = onSignOut;
    }

    @Override
    public final Object invoke() {
        // Any branch other than 0 takes the sign-out path.
        switch (this.branch) {
            case 0:
                return LockScreenKt.showFingerprintPrompt((Context) arg, viewModel);
            default:
                return LockScreenKt.signOut(viewModel, (Function0) arg);
        }
    }
}
