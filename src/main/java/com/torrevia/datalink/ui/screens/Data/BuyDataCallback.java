package com.torrevia.datalink.ui.screens.Data;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function1;

/** DataScreen result callback whose body is selected by {@code kind}. */
public final class BuyDataCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BuyDataCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 1 and stores the view model in first and the context in second, the slots case
     * 1 reads.
     */
    public BuyDataCallback(Context context, BuyDataViewModel buyDataViewModel) {
        this.kind = 1;
        this.second = context;
        this.first = buyDataViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                String pin = (String) input;
                return DataScreenKt.confirmPurchase((BuyDataViewModel) this.first, (MutableState) this.second, pin);
            case 1:
                return DataScreenKt.onContactPicked((Context) this.second, (BuyDataViewModel) this.first, (Uri) input);
            default:
                // The default case expects first to hold a launcher and input to be a Boolean. A null
                // input throws on unboxing.
                return DataScreenKt.onPermissionResult((ManagedActivityResultLauncher) this.first, (Context) this.second, ((Boolean) input).booleanValue());
        }
    }
}
