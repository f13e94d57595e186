/*
 * Routes a single-argument form event to one handler of a BvnModificationViewModel, chosen by a
 * kind fixed at construction. invoke casts its input to the type that handler takes and returns
 * the handler's result. Kinds 0 to 7 pass text for the name, BVN, GSM number and old and new Dob
 * fields, kind 8 passes a picked image Uri, and unlisted kinds go to confirmPin.
 */
package com.torrevia.datalink.ui.screens.verification;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

public final class BvnViewModelConsumer implements Function1 {
    public final int kind;
    public final BvnModificationViewModel viewModel;

    public BvnViewModelConsumer(BvnModificationViewModel bvnModificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = bvnModificationViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        BvnModificationViewModel bvnModificationViewModel = this.viewModel;
        // The numbering does not group related fields: kind 0 is onSurnameChange while
        // onFirstNameChange is kind 4, and onBvnChange sits between them at 3. Callers must pass
        // the exact number this switch uses for the field they bind.
        switch (kind) {
            case 0:
                // A null input passes the String cast unchanged, so null reaches the handler
                // instead of failing here.
                result = BvnModificationScreenKt.onSurnameChange(bvnModificationViewModel, (String) input);
                break;
            case 1:
                result = BvnModificationScreenKt.onMiddleNameChange(bvnModificationViewModel, (String) input);
                break;
            case 2:
                result = BvnModificationScreenKt.onFullNameChange(bvnModificationViewModel, (String) input);
                break;
            case 3:
                result = BvnModificationScreenKt.onBvnChange(bvnModificationViewModel, (String) input);
                break;
            case 4:
                result = BvnModificationScreenKt.onFirstNameChange(bvnModificationViewModel, (String) input);
                break;
            case 5:
                result = BvnModificationScreenKt.onGsmNumberChange(bvnModificationViewModel, (String) input);
                break;
            case 6:
                result = BvnModificationScreenKt.onOldDobChange(bvnModificationViewModel, (String) input);
                break;
            case 7:
                result = BvnModificationScreenKt.onNewDobChange(bvnModificationViewModel, (String) input);
                break;
            // Only kind 8 takes a Uri. Every other kind casts input to String, so passing a Uri to
            // them throws ClassCastException.
            case 8:
                result = BvnModificationScreenKt.onImagePicked(bvnModificationViewModel, (Uri) input);
                break;
            // Default covers 9 and any unlisted value, and casts input to String.
            default:
                result = BvnModificationScreenKt.confirmPin(bvnModificationViewModel, (String) input);
                break;
        }
        return result;
    }
}
