/*
 * Turns a NinVerificationViewModel into the no-argument actions of the NIN verification screen.
 * Kind 0 calls showTerms, 1 calls hideTerms, 2 calls verify and the rest call dismissPin, all in
 * NinVerificationScreenKt. invoke returns the selected helper's result without changing it.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Kind numbering matches BvnVerificationSupplier. Kind 3 and any unlisted value go to the
 * default.
 */
public final class NinVerificationSupplier implements Function0 {
    public final int kind;
    public final NinVerificationViewModel viewModel;

    public NinVerificationSupplier(NinVerificationViewModel ninVerificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = ninVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        // kind is final, so each instance stays bound to one action. Switching to another action
        // means building a new instance.
        switch (kind) {
            case 0:
                result = NinVerificationScreenKt.showTerms(ninVerificationViewModel);
                break;
            case 1:
                result = NinVerificationScreenKt.hideTerms(ninVerificationViewModel);
                break;
            case 2:
                result = NinVerificationScreenKt.verify(ninVerificationViewModel);
                break;
            default:
                result = NinVerificationScreenKt.dismissPin(ninVerificationViewModel);
                break;
        }
        return result;
    }
}
