package com.torrevia.datalink.ui.screens.verification;

import android.net.Uri;
import kotlin.jvm.functions.Function1;
import app.kyc.BvnModificationRequest;
import app.kyc.NinModificationRequest;

/**
 * One class serves both screens. kind decides which request type input is cast to.
 */
public final class UriModificationAction implements Function1 {
    public final int kind;
    public final Uri uri;

    public UriModificationAction(Uri uri, int kind) {
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        Uri uri = this.uri;
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.withImageUri(uri, (BvnModificationRequest) input);
                break;
            // Any kind other than 0 treats input as a NinModificationRequest, so a
            // BvnModificationRequest here throws ClassCastException.
            default:
                result = NinModificationScreenKt.withImageUri(uri, (NinModificationRequest) input);
                break;
        }
        return result;
    }
}
