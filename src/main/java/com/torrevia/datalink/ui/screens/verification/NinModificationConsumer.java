/*
 * Dispatches one-argument edits from the NIN modification form to NinModificationScreenKt handlers
 * that share a captured NinModificationViewModel, with the handler picked by kind. Kinds 0 to 13
 * pass text for the NIN, the person's names, the GSM number, old and new Dob, and each parent's
 * three name parts. Kind 14 passes a Uri and anything else goes to confirmPin. invoke returns
 * whatever the handler returns.
 */
package com.torrevia.datalink.ui.screens.verification;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

public final class NinModificationConsumer implements Function1 {
    public final int kind;
    public final NinModificationViewModel viewModel;

    public NinModificationConsumer(NinModificationViewModel ninModificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = ninModificationViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        NinModificationViewModel ninModificationViewModel = this.viewModel;
        // These kinds do not line up with BvnViewModelConsumer: onSurnameChange is kind 0 there
        // but kind 2 here. confirmPin is reached by any unlisted kind, for example 9 there and 15
        // here.
        switch (kind) {
            case 0:
                result = NinModificationScreenKt.onNinChange(ninModificationViewModel, (String) input);
                break;
            case 1:
                result = NinModificationScreenKt.onFirstNameChange(ninModificationViewModel, (String) input);
                break;
            case 2:
                result = NinModificationScreenKt.onSurnameChange(ninModificationViewModel, (String) input);
                break;
            case 3:
                result = NinModificationScreenKt.onMiddleNameChange(ninModificationViewModel, (String) input);
                break;
            case 4:
                result = NinModificationScreenKt.onFullNameChange(ninModificationViewModel, (String) input);
                break;
            case 5:
                result = NinModificationScreenKt.onGsmNumberChange(ninModificationViewModel, (String) input);
                break;
            case 6:
                result = NinModificationScreenKt.onOldDobChange(ninModificationViewModel, (String) input);
                break;
            case 7:
                result = NinModificationScreenKt.onNewDobChange(ninModificationViewModel, (String) input);
                break;
            case 8:
                // Parent names run mother then father, each as surname, first and middle: kinds 8
                // to 10 are the mother's and kinds 11 to 13 the father's.
                result = NinModificationScreenKt.onMotherSurnameChange(ninModificationViewModel, (String) input);
                break;
            case 9:
                result = NinModificationScreenKt.onMotherFirstNameChange(ninModificationViewModel, (String) input);
                break;
            case 10:
                result = NinModificationScreenKt.onMotherMiddleNameChange(ninModificationViewModel, (String) input);
                break;
            case 11:
                result = NinModificationScreenKt.onFatherSurnameChange(ninModificationViewModel, (String) input);
                break;
            case 12:
                result = NinModificationScreenKt.onFatherFirstNameChange(ninModificationViewModel, (String) input);
                break;
            case 13:
                result = NinModificationScreenKt.onFatherMiddleNameChange(ninModificationViewModel, (String) input);
                break;
            // Only kind 14 takes a Uri. All other kinds cast input to String and throw
            // ClassCastException if given a Uri.
            case 14:
                result = NinModificationScreenKt.onImagePicked(ninModificationViewModel, (Uri) input);
                break;
            // Default takes every kind outside 0 to 14, negatives included, and casts input to
            // String, so a Uri sent with a wrong kind throws here.
            default:
                result = NinModificationScreenKt.confirmPin(ninModificationViewModel, (String) input);
                break;
        }
        return result;
    }
}
