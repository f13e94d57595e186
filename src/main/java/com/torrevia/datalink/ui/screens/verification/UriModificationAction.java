package com.torrevia.datalink.ui.screens.verification;

import android.net.Uri;
import kotlin.jvm.functions.Function1;
import app.kyc.BvnModificationRequest;
import app.kyc.NinModificationRequest;

/**
 * One class serves both screens. kind decides which request type obj is cast to.
 */
public final class UriModificationAction implements Function1 {
    public final int kind;
    public final Uri uri;

    public UriModificationAction(Uri uri, int i) {
        this.kind = i;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        Uri uri = this.uri;
        switch (i) {
            case 0:
                result = BvnModificationScreenKt.withImageUri(uri, (BvnModificationRequest) obj);
                break;
            // Any kind other than 0 treats obj as a NinModificationRequest, so a
            // BvnModificationRequest here throws ClassCastException.
            default:
                result = NinModificationScreenKt.withImageUri(uri, (NinModificationRequest) obj);
                break;
        }
        return result;
    }
}
