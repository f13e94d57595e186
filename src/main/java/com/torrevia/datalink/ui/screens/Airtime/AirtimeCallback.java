/*
 * Adapts the airtime and data screens' one-argument callbacks to Function1 by storing a kind code
 * and two captured objects, then casting both on each invoke. Kind 0 sends a PIN string to
 * confirmPin, kind 1 sends a picked contact Uri to onContactPicked, and any other kind sends a
 * permission result to onPermissionResult. The stored objects must match the kind, or the casts
 * throw ClassCastException.
 */
package com.torrevia.datalink.ui.screens.Airtime;

import com.torrevia.datalink.ui.screens.Data.DataScreenKt;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class AirtimeCallback implements Function1 {
    // Selects which handler this instance forwards its argument to.
    public final int kind;
    public final Object value;
    public final Object secondValue;

    public AirtimeCallback(int kind, Object value, Object secondValue) {
        this.kind = kind;
        this.value = value;
        this.secondValue = secondValue;
    }

    /**
     * Fixes the kind at 1 and puts the view model in value and the context in secondValue, the
     * slots case 1 reads.
     */
    public AirtimeCallback(Context context, BuyAirtimeViewModel viewModel) {
        this.kind = 1;
        this.secondValue = context;
        this.value = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                String pin = (String) input;
                return AirtimeScreenKt.confirmPin((BuyAirtimeViewModel) this.value, (MutableState) this.secondValue, pin);
            case 1:
                Uri uri = (Uri) input;
                return AirtimeScreenKt.onContactPicked((Context) this.secondValue, (BuyAirtimeViewModel) this.value, uri);
            default:
                // Unboxing throws NullPointerException if input is null.
                boolean granted = ((Boolean) input).booleanValue();
                return DataScreenKt.onPermissionResult((ManagedActivityResultLauncher) this.value, (Context) this.secondValue, granted);
        }
    }
}
