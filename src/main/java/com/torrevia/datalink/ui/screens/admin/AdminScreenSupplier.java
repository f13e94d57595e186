package com.torrevia.datalink.ui.screens.admin;

/** AdminScreen action whose body is selected by {@code kind}. */
public final class AdminScreenSupplier implements H5.a_2 {
    public final int kind;
    public final Object target;

    public AdminScreenSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AdminViewModel target and any other kind an H5.a_2. A wrong target
        // fails only when invoked.
        switch (this.kind) {
            case 0:
                return AdminScreenKt$AdminScreen$1$2.refreshAdmin((AdminViewModel) this.target);
            default:
                return AdminScreenKt$FullImageDialog$1$1.onDismissClick((H5.a_2) this.target);
        }
    }
}
