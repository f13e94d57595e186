/*
 * Stores what NinVerificationScreenKt.closeResult needs so that a back press or a Done click can
 * call it without arguments. invoke reads the three final fields on every call and returns
 * closeResult's result unchanged, so one instance can be invoked repeatedly with the same targets.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class NinVerificationStateSupplier implements Function0 {
    public final int kind;
    /**
     * closeResult receives this same MutableState reference rather than a copy, so any write it
     * makes is seen by whoever created the state.
     */
    public final MutableState state;
    public final NinVerificationViewModel viewModel;
    public final Function0 callback;

    /**
     * Same shape as BvnVerificationStateSupplier. Kind 0 (the top bar's back) and any other value
     * (Done) both close the result, given view model, callback and state.
     */
    public NinVerificationStateSupplier(NinVerificationViewModel ninVerificationViewModel, Function0 callback, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = ninVerificationViewModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        Function0 callback = this.callback;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                result = NinVerificationScreenKt.closeResult(ninVerificationViewModel, callback, state);
                break;
            default:
                result = NinVerificationScreenKt.closeResult(ninVerificationViewModel, callback, state);
                break;
        }
        return result;
    }
}
