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
                result = NinVerificationScreenKt.onTermsCheckedChange(ninVerificationViewModel, ((Boolean) obj).booleanValue());
                break;
            default:
                result = NinVerificationScreenKt.onNumberChange(ninVerificationViewModel, (String) obj);
                break;
        }
        return result;
    }
}
