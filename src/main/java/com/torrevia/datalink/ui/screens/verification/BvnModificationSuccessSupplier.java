package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

/**
 * Both branches pass the same view model and callback. Kind 0 goes to the OK button and any other
 * value to the on-dismiss request handler.
 */
public final class BvnModificationSuccessSupplier implements Function0 {
    public final int kind;
    public final BvnModificationViewModel viewModel;
    public final Function0 callback;

    public BvnModificationSuccessSupplier(BvnModificationViewModel bvnModificationViewModel, Function0 callback, int kind) {
        this.kind = kind;
        this.viewModel = bvnModificationViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        BvnModificationViewModel bvnModificationViewModel = this.viewModel;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.closeSuccess(bvnModificationViewModel, callback);
                break;
            default:
                result = BvnModificationScreenKt.closeSuccess(bvnModificationViewModel, callback);
                break;
        }
        return result;
    }
}
