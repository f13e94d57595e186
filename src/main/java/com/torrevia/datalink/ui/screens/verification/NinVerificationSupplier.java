package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Handler numbering matches BvnVerificationSupplier except kind 2. That kind calls the 16/15
 * handler, one nesting level shallower. Kind 3 and any unlisted value go to the default.
 */
public final class NinVerificationSupplier implements Function0 {
    public final int kind;
    public final NinVerificationViewModel viewModel;

    public NinVerificationSupplier(NinVerificationViewModel ninVerificationViewModel, int i) {
        this.kind = i;
        this.viewModel = ninVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        switch (i) {
            case 0:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$7$lambda$6(ninVerificationViewModel);
                break;
            case 1:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$9$lambda$8(ninVerificationViewModel);
                break;
            case 2:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$16$lambda$15(ninVerificationViewModel);
                break;
            default:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$20$lambda$19(ninVerificationViewModel);
                break;
        }
        return result;
    }
}
