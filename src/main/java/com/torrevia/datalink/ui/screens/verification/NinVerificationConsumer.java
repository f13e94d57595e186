package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;

public final class NinVerificationConsumer implements Function1 {
    public final int kind;
    public final NinVerificationViewModel viewModel;

    public NinVerificationConsumer(NinVerificationViewModel ninVerificationViewModel, int i) {
        this.kind = i;
        this.viewModel = ninVerificationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        NinVerificationViewModel ninVerificationViewModel = this.viewModel;
        // Kind 0 casts obj to Boolean and unboxes it, so null throws. Any other kind expects a
        // String.
        switch (i) {
            case 0:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$3$lambda$2(ninVerificationViewModel, ((Boolean) obj).booleanValue());
                break;
            default:
                result = NinVerificationScreenKt$NinVerificationScreen$3.invoke$lambda$13$lambda$12(ninVerificationViewModel, (String) obj);
                break;
        }
        return result;
    }
}
