package com.torrevia.datalink.ui.screens.admin;

import U.g0_2;

import app.kyc.AdminModificationRequest;

/** AdminScreen action whose body is selected by {@code kind}. */
public final class AdminRequestSupplier implements H5.a_2 {
    public final int kind;
    public final H5.c_2 callback;
    public final Object argument;

    public AdminRequestSupplier(int i, H5.c_2 callback, Object obj) {
        this.kind = i;
        this.callback = callback;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        // argument's type follows kind: a g0_2 for 0 and an AdminModificationRequest otherwise.
        // Both branches pass the same callback, and a mismatch throws only at invoke time.
        switch (this.kind) {
            case 0:
                return AdminScreenKt$PriceEditDialog$1.onConfirmClick(this.callback, (g0_2) this.argument);
            default:
                return AdminScreenKt$RequestCard$1.onImageClick(this.callback, (AdminModificationRequest) this.argument);
        }
    }
}
