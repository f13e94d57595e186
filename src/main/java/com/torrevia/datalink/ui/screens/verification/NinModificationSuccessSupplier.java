/*
 * Gives a success dialog a no-argument close action. invoke forwards the captured
 * NinModificationViewModel and callback to NinModificationScreenKt.closeSuccess and returns its
 * result. Both branches of the switch make the identical call, so the outcome does not depend on
 * kind.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function0;

public final class NinModificationSuccessSupplier implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final NinModificationViewModel viewModel;

    /**
     * Parameters come in the order view model, callback, kind. The first two have different types,
     * so swapping them does not compile.
     */
    public NinModificationSuccessSupplier(NinModificationViewModel ninModificationViewModel, Function0 callback, int kind) {
        this.kind = kind;
        this.viewModel = ninModificationViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        Function0 callback = this.callback;
        NinModificationViewModel ninModificationViewModel = this.viewModel;
        // Kind 0 goes to the OK button and any other value to the on-dismiss request handler.
        switch (kind) {
            case 0:
                result = NinModificationScreenKt.closeSuccess(ninModificationViewModel, callback);
                break;
            default:
                result = NinModificationScreenKt.closeSuccess(ninModificationViewModel, callback);
                break;
        }
        return result;
    }
}
