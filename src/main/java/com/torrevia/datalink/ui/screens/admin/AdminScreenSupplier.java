package com.torrevia.datalink.ui.screens.admin;

/** AdminScreen action whose body is selected by {@code kind}. */
public final class AdminScreenSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public AdminScreenSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AdminViewModel target and any other kind a Function0. A wrong target
        // fails only when invoked.
        switch (this.kind) {
            case 0:
                return AdminScreenKt.refreshAdmin((AdminViewModel) this.target);
            default:
                return AdminScreenKt.onDismissClick((kotlin.jvm.functions.Function0) this.target);
        }
    }
}
