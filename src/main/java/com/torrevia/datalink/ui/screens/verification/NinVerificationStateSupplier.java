package com.torrevia.datalink.ui.screens.verification;

import U.g0_2;
import kotlin.jvm.functions.Function0;

public final class NinVerificationStateSupplier implements Function0 {
    public final int kind;
    public final g0_2 state;
    public final NinVerificationViewModel viewModel;
    public final Function0 callback;

    /**
     * Same shape as BvnVerificationStateSupplier. Kind 0 calls the $3 handler and any other value
     * the $4 one, each given view model, callback and state.
     */
    public NinVerificationStateSupplier(NinVerificationViewModel ninVerificationViewModel, Function0 callback, g0_2 state, int i) {
        this.kind = i;
        this.viewModel = ninVerificationViewModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        Function0 callback = this.callback;
        g0_2 state = this.state;
        switch (i) {
            case 0:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$13$lambda$11$lambda$10(ninVerificationViewModel, callback, state);
                break;
            default:
                result = NinVerificationScreenKt$NinVerificationScreen$3$4.invoke$lambda$27$lambda$25$lambda$24(ninVerificationViewModel, callback, state);
                break;
        }
        return result;
    }
}
