package com.torrevia.datalink.ui.screens.verification;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

public final class ViewModelConsumer implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    public ViewModelConsumer(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        ViewModel viewModel = this.viewModel;
        // Kind 0 expects a Boolean and kinds 1 and up a String. The view model must be a
        // BvnVerificationViewModel for kinds 0 and 1 and a NinSlipViewModel otherwise.
        switch (i) {
            case 0:
                result = BvnVerificationScreenKt.onTermsCheckedChange((BvnVerificationViewModel) viewModel, ((Boolean) obj).booleanValue());
                break;
            case 1:
                result = BvnVerificationScreenKt.onNumberChange((BvnVerificationViewModel) viewModel, (String) obj);
                break;
            default:
                result = NinSlipScreenKt.onGeneratePin((NinSlipViewModel) viewModel, (String) obj);
                break;
        }
        return result;
    }
}
