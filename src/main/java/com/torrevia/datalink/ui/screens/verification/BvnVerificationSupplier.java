/*
 * Turns one BvnVerificationViewModel into several no-argument screen actions, picked by kind: 0
 * calls showTerms, 1 calls hideTerms, 2 calls verify and any other value calls dismissPin. invoke
 * returns the chosen helper's result as is.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

public final class BvnVerificationSupplier implements Function0 {
    public final int kind;
    public final BvnVerificationViewModel viewModel;

    public BvnVerificationSupplier(BvnVerificationViewModel bvnVerificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = bvnVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        BvnVerificationViewModel bvnVerificationViewModel = this.viewModel;
        // Kind 3, and any unlisted value including negatives, reaches dismissPin. An unexpected
        // kind therefore does not throw but still calls that helper.
        switch (kind) {
            case 0:
                result = BvnVerificationScreenKt.showTerms(bvnVerificationViewModel);
                break;
            case 1:
                result = BvnVerificationScreenKt.hideTerms(bvnVerificationViewModel);
                break;
            case 2:
                result = BvnVerificationScreenKt.verify(bvnVerificationViewModel);
                break;
            default:
                result = BvnVerificationScreenKt.dismissPin(bvnVerificationViewModel);
                break;
        }
        return result;
    }
}
