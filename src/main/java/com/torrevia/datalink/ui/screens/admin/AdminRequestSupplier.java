package com.torrevia.datalink.ui.screens.admin;

import androidx.compose.runtime.MutableState;

import app.kyc.AdminModificationRequest;

/** AdminScreen action whose body is selected by {@code kind}. */
public final class AdminRequestSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Object argument;

    public AdminRequestSupplier(int kind, kotlin.jvm.functions.Function1 callback, Object argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // argument's type follows kind: a MutableState for 0 and an AdminModificationRequest otherwise.
        // Both branches pass the same callback, and a mismatch throws only at invoke time.
        switch (this.kind) {
            case 0:
                return AdminScreenKt.onConfirmClick(this.callback, (MutableState) this.argument);
            default:
                return AdminScreenKt.onImageClick(this.callback, (AdminModificationRequest) this.argument);
        }
    }
}
