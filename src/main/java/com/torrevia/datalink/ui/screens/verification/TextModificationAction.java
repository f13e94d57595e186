package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;
import app.kyc.BvnModificationRequest;
import app.kyc.NinModificationRequest;

/**
 * Applies the captured text to a modification request. kind selects both the handler and the
 * request type.
 */
public final class TextModificationAction implements Function1 {
    public final int kind;
    public final String text;

    public TextModificationAction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        String str = this.text;
        // Kinds 0 to 8 expect a BvnModificationRequest and kinds 9 upward a
        // NinModificationRequest. A mismatched obj throws ClassCastException.
        switch (i) {
            case 0:
                result = BvnModificationScreenKt.withBvn(str, (BvnModificationRequest) obj);
                break;
            case 1:
                result = BvnModificationScreenKt.withFirstName(str, (BvnModificationRequest) obj);
                break;
            case 2:
                result = BvnModificationScreenKt.withSurname(str, (BvnModificationRequest) obj);
                break;
            case 3:
                result = BvnModificationScreenKt.withMiddleName(str, (BvnModificationRequest) obj);
                break;
            case 4:
                result = BvnModificationScreenKt.withFullName(str, (BvnModificationRequest) obj);
                break;
            case 5:
                result = BvnModificationScreenKt.withGsmNumber(str, (BvnModificationRequest) obj);
                break;
            case 6:
                result = BvnModificationScreenKt.withOldDob(str, (BvnModificationRequest) obj);
                break;
            case 7:
                result = BvnModificationScreenKt.withNewDob(str, (BvnModificationRequest) obj);
                break;
            // Kind 8 goes to a different holder class than kinds 0 to 7, although it takes the
            // same arguments.
            case 8:
                result = BvnModificationScreenKt.withBank(str, (BvnModificationRequest) obj);
                break;
            case 9:
                result = NinModificationScreenKt.withNin(str, (NinModificationRequest) obj);
                break;
            case 10:
                result = NinModificationScreenKt.withFirstName(str, (NinModificationRequest) obj);
                break;
            case 11:
                result = NinModificationScreenKt.withSurname(str, (NinModificationRequest) obj);
                break;
            case 12:
                result = NinModificationScreenKt.withMiddleName(str, (NinModificationRequest) obj);
                break;
            case 13:
                result = NinModificationScreenKt.withFullName(str, (NinModificationRequest) obj);
                break;
            case 14:
                result = NinModificationScreenKt.withGsmNumber(str, (NinModificationRequest) obj);
                break;
            case 15:
                result = NinModificationScreenKt.withOldDob(str, (NinModificationRequest) obj);
                break;
            case 16:
                result = NinModificationScreenKt.withNewDob(str, (NinModificationRequest) obj);
                break;
            case 17:
                result = NinModificationScreenKt.withMotherSurname(str, (NinModificationRequest) obj);
                break;
            case 18:
                result = NinModificationScreenKt.withMotherFirstName(str, (NinModificationRequest) obj);
                break;
            case 19:
                result = NinModificationScreenKt.withMotherMiddleName(str, (NinModificationRequest) obj);
                break;
            // Kinds 20 and 21 call the 25/24 and 27/26 handlers. The 23/22 handler is reached only
            // through the default branch.
            case 20:
                result = NinModificationScreenKt.withFatherFirstName(str, (NinModificationRequest) obj);
                break;
            case 21:
                result = NinModificationScreenKt.withFatherMiddleName(str, (NinModificationRequest) obj);
                break;
            // Default catches 22 and every other value, including negatives. An out-of-range kind
            // therefore lands here rather than failing.
            default:
                result = NinModificationScreenKt.withFatherSurname(str, (NinModificationRequest) obj);
                break;
        }
        return result;
    }
}
