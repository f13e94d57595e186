package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the Submit button handler and every other value calls the PIN-dialog one, both with
 * the same view model.
 */
public final class NinModificationSupplier implements Function0 {
    public final int kind;
    public final NinModificationViewModel viewModel;

    public NinModificationSupplier(NinModificationViewModel ninModificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = ninModificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        NinModificationViewModel ninModificationViewModel = this.viewModel;
        switch (kind) {
            case 0:
                result = NinModificationScreenKt.submit(ninModificationViewModel);
                break;
            default:
                result = NinModificationScreenKt.dismissPin(ninModificationViewModel);
                break;
        }
        return result;
    }
}
