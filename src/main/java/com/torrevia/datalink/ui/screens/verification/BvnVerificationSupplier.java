package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Four handlers share one view model. Kind 3 and any unlisted value fall into the default.
 */
public final class BvnVerificationSupplier implements Function0 {
    public final int kind;
    public final BvnVerificationViewModel viewModel;

    public BvnVerificationSupplier(BvnVerificationViewModel bvnVerificationViewModel, int i) {
        this.kind = i;
        this.viewModel = bvnVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        BvnVerificationViewModel bvnVerificationViewModel = this.viewModel;
        switch (i) {
            case 0:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3.invoke$lambda$7$lambda$6(bvnVerificationViewModel);
                break;
            case 1:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3.invoke$lambda$9$lambda$8(bvnVerificationViewModel);
                break;
            // Kind 2 reaches a handler one nesting level deeper than its neighbours.
            case 2:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3.invoke$lambda$17$lambda$16$lambda$15(bvnVerificationViewModel);
                break;
            default:
                result = BvnVerificationScreenKt$BvnVerificationScreen$3.invoke$lambda$20$lambda$19(bvnVerificationViewModel);
                break;
        }
        return result;
    }
}
