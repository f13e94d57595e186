package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the nested screen handler and every other value calls the top-level one, both with
 * the same view model.
 */
public final class NinModificationSupplier implements Function0 {
    public final int kind;
    public final NinModificationViewModel viewModel;

    public NinModificationSupplier(NinModificationViewModel ninModificationViewModel, int i) {
        this.kind = i;
        this.viewModel = ninModificationViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        NinModificationViewModel ninModificationViewModel = this.viewModel;
        switch (i) {
            case 0:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$57$lambda$56(ninModificationViewModel);
                break;
            default:
                result = NinModificationScreenKt.invoke$lambda$25$lambda$24(ninModificationViewModel);
                break;
        }
        return result;
    }
}
