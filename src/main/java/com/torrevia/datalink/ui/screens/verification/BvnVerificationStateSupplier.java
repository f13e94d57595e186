package com.torrevia.datalink.ui.screens.verification;

import U.g0_2;
import kotlin.jvm.functions.Function0;

public final class BvnVerificationStateSupplier implements Function0 {
    public final int kind;
    public final BvnVerificationViewModel viewModel;
    public final Function0 callback;
    public final g0_2 state;

    /**
     * kind comes last in the constructor. invoke passes view model, callback and state in that
     * fixed order to both handlers.
     */
    public BvnVerificationStateSupplier(BvnVerificationViewModel bvnVerificationViewModel, Function0 callback, g0_2 state, int i) {
        this.kind = i;
        this.viewModel = bvnVerificationViewModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        g0_2 state = this.state;
        BvnVerificationViewModel bvnVerificationViewModel = this.viewModel;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3.invoke$lambda$13$lambda$11$lambda$10(bvnVerificationViewModel, callback, state);
                break;
            // Any kind other than 0 goes to the $4 holder rather than the $3 one.
            default:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3$4.invoke$lambda$27$lambda$25$lambda$24(bvnVerificationViewModel, callback, state);
                break;
        }
        return result;
    }
}
