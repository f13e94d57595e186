/*
 * Builds the update step that writes one captured text value into a modification request. invoke
 * casts its input to the request type for the kind, passes the text and that request to the
 * matching with-helper, and returns what the helper builds. One class serves both screens, so the
 * kind number alone decides both the request type and the field that is written.
 */
package com.torrevia.datalink.ui.screens.verification;

import kotlin.jvm.functions.Function1;
import app.kyc.BvnModificationRequest;
import app.kyc.NinModificationRequest;

public final class TextModificationAction implements Function1 {
    public final int kind;
    public final String text;

    /**
     * text is captured when the instance is built, so every invoke writes that same value. A new
     * edit needs a new instance.
     */
    public TextModificationAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        int kind = this.kind;
        String text = this.text;
        // Kinds 0 to 8 expect a BvnModificationRequest and kinds 9 upward a
        // NinModificationRequest. A mismatched input throws ClassCastException.
        switch (kind) {
            case 0:
                result = BvnModificationScreenKt.withBvn(text, (BvnModificationRequest) input);
                break;
            case 1:
                result = BvnModificationScreenKt.withFirstName(text, (BvnModificationRequest) input);
                break;
            case 2:
                result = BvnModificationScreenKt.withSurname(text, (BvnModificationRequest) input);
                break;
            case 3:
                result = BvnModificationScreenKt.withMiddleName(text, (BvnModificationRequest) input);
                break;
            case 4:
                result = BvnModificationScreenKt.withFullName(text, (BvnModificationRequest) input);
                break;
            case 5:
                result = BvnModificationScreenKt.withGsmNumber(text, (BvnModificationRequest) input);
                break;
            case 6:
                result = BvnModificationScreenKt.withOldDob(text, (BvnModificationRequest) input);
                break;
            case 7:
                result = BvnModificationScreenKt.withNewDob(text, (BvnModificationRequest) input);
                break;
            // Kind 8 gets called through another lambda class than kinds 0 to 7, although it takes the
            // same arguments.
            case 8:
                result = BvnModificationScreenKt.withBank(text, (BvnModificationRequest) input);
                break;
            // The NIN fields start at kind 9, in the same order as kinds 0 to 7 with withNin in
            // place of withBvn. Each sits 9 above its counterpart: kind 10 is withFirstName (1 +
            // 9) and kind 16 is withNewDob (7 + 9).
            case 9:
                result = NinModificationScreenKt.withNin(text, (NinModificationRequest) input);
                break;
            case 10:
                result = NinModificationScreenKt.withFirstName(text, (NinModificationRequest) input);
                break;
            case 11:
                result = NinModificationScreenKt.withSurname(text, (NinModificationRequest) input);
                break;
            case 12:
                result = NinModificationScreenKt.withMiddleName(text, (NinModificationRequest) input);
                break;
            case 13:
                result = NinModificationScreenKt.withFullName(text, (NinModificationRequest) input);
                break;
            case 14:
                result = NinModificationScreenKt.withGsmNumber(text, (NinModificationRequest) input);
                break;
            case 15:
                result = NinModificationScreenKt.withOldDob(text, (NinModificationRequest) input);
                break;
            case 16:
                result = NinModificationScreenKt.withNewDob(text, (NinModificationRequest) input);
                break;
            // The parent fields follow: the mother's surname, first and middle names are kinds 17
            // to 19, then the father's first name is 20 and his middle name is 21.
            case 17:
                result = NinModificationScreenKt.withMotherSurname(text, (NinModificationRequest) input);
                break;
            case 18:
                result = NinModificationScreenKt.withMotherFirstName(text, (NinModificationRequest) input);
                break;
            case 19:
                result = NinModificationScreenKt.withMotherMiddleName(text, (NinModificationRequest) input);
                break;
            case 20:
                result = NinModificationScreenKt.withFatherFirstName(text, (NinModificationRequest) input);
                break;
            case 21:
                result = NinModificationScreenKt.withFatherMiddleName(text, (NinModificationRequest) input);
                break;
            // Father surname has no case of its own. It is the default, reached by 22 and by any
            // kind outside 0 to 21, negatives included. An out-of-range kind therefore writes this
            // field instead of throwing, as long as input is a NinModificationRequest.
            default:
                result = NinModificationScreenKt.withFatherSurname(text, (NinModificationRequest) input);
                break;
        }
        return result;
    }
}
