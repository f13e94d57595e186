package com.torrevia.datalink.ui.screens.verification;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

/**
 * Routes one argument to a NIN modification handler chosen by kind. All handlers share the
 * captured view model.
 */
public final class NinModificationConsumer implements Function1 {
    public final int kind;
    public final NinModificationViewModel viewModel;

    public NinModificationConsumer(NinModificationViewModel ninModificationViewModel, int i) {
        this.kind = i;
        this.viewModel = ninModificationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        NinModificationViewModel ninModificationViewModel = this.viewModel;
        // Kinds 0 to 13 step through handler pairs: kind k calls 29+2k/28+2k. For example, kind 5
        // calls 39/38 and kind 13 calls 55/54.
        switch (i) {
            case 0:
                result = NinModificationScreenKt.onNinChange(ninModificationViewModel, (String) obj);
                break;
            case 1:
                result = NinModificationScreenKt.onFirstNameChange(ninModificationViewModel, (String) obj);
                break;
            case 2:
                result = NinModificationScreenKt.onSurnameChange(ninModificationViewModel, (String) obj);
                break;
            case 3:
                result = NinModificationScreenKt.onMiddleNameChange(ninModificationViewModel, (String) obj);
                break;
            case 4:
                result = NinModificationScreenKt.onFullNameChange(ninModificationViewModel, (String) obj);
                break;
            case 5:
                result = NinModificationScreenKt.onGsmNumberChange(ninModificationViewModel, (String) obj);
                break;
            case 6:
                result = NinModificationScreenKt.onOldDobChange(ninModificationViewModel, (String) obj);
                break;
            case 7:
                result = NinModificationScreenKt.onNewDobChange(ninModificationViewModel, (String) obj);
                break;
            case 8:
                result = NinModificationScreenKt.onMotherSurnameChange(ninModificationViewModel, (String) obj);
                break;
            case 9:
                result = NinModificationScreenKt.onMotherFirstNameChange(ninModificationViewModel, (String) obj);
                break;
            case 10:
                result = NinModificationScreenKt.onMotherMiddleNameChange(ninModificationViewModel, (String) obj);
                break;
            case 11:
                result = NinModificationScreenKt.onFatherSurnameChange(ninModificationViewModel, (String) obj);
                break;
            case 12:
                result = NinModificationScreenKt.onFatherFirstNameChange(ninModificationViewModel, (String) obj);
                break;
            case 13:
                result = NinModificationScreenKt.onFatherMiddleNameChange(ninModificationViewModel, (String) obj);
                break;
            // Only kind 14 takes a Uri. All other kinds cast obj to String and throw
            // ClassCastException if given a Uri.
            case 14:
                result = NinModificationScreenKt.onImagePicked(ninModificationViewModel, (Uri) obj);
                break;
            // Default covers 15 and any unlisted value.
            default:
                result = NinModificationScreenKt.confirmPin(ninModificationViewModel, (String) obj);
                break;
        }
        return result;
    }
}
