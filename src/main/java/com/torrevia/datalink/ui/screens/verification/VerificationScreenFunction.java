/*
 * Lets Compose re-run a result card. invoke receives the Composer and an Integer of changed flags,
 * then calls BvnResultCard for kind 0 or NinResultCard for any other kind. Each call gets the
 * captured identity data and callback. invoke returns Unit after the card call.
 */
package com.torrevia.datalink.ui.screens.verification;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.kyc.KycIdentityData;

public final class VerificationScreenFunction implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final KycIdentityData data;
    public final int flags;

    public VerificationScreenFunction(KycIdentityData kycIdentityData, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.data = kycIdentityData;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        int kind = this.kind;
        KycIdentityData kycIdentityData = this.data;
        Function0 callback = this.callback;
        int flags = this.flags;
        // The cast fails with ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer. It is unboxed before dispatch; the card restarts with
        // flags.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // flags | 1 sets the lowest bit of the captured flags before the call. For
                // example, captured flags 6 become 7, while 7 stays 7.
                BvnVerificationScreenKt.BvnResultCard(kycIdentityData, callback, composer, flags | 1);
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                NinVerificationScreenKt.NinResultCard(kycIdentityData, callback, composer, flags | 1);
                result = kotlin.Unit.INSTANCE;
                break;
        }
        return result;
    }
}
