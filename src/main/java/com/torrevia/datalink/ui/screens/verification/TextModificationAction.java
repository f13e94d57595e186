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
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$1$lambda$0(str, (BvnModificationRequest) obj);
                break;
            case 1:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$3$lambda$2(str, (BvnModificationRequest) obj);
                break;
            case 2:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$5$lambda$4(str, (BvnModificationRequest) obj);
                break;
            case 3:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$7$lambda$6(str, (BvnModificationRequest) obj);
                break;
            case 4:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$9$lambda$8(str, (BvnModificationRequest) obj);
                break;
            case 5:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$11$lambda$10(str, (BvnModificationRequest) obj);
                break;
            case 6:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$13$lambda$12(str, (BvnModificationRequest) obj);
                break;
            case 7:
                result = BvnModificationScreenKt$BvnModificationScreen$2.invoke$lambda$15$lambda$14(str, (BvnModificationRequest) obj);
                break;
            // Kind 8 goes to a different holder class than kinds 0 to 7, although it takes the
            // same arguments.
            case 8:
                result = BvnModificationScreenKt$BvnModificationScreen$2$1$1$4$4.invoke$lambda$17$lambda$16(str, (BvnModificationRequest) obj);
                break;
            case 9:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$1$lambda$0(str, (NinModificationRequest) obj);
                break;
            case 10:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$3$lambda$2(str, (NinModificationRequest) obj);
                break;
            case 11:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$5$lambda$4(str, (NinModificationRequest) obj);
                break;
            case 12:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$7$lambda$6(str, (NinModificationRequest) obj);
                break;
            case 13:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$9$lambda$8(str, (NinModificationRequest) obj);
                break;
            case 14:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$11$lambda$10(str, (NinModificationRequest) obj);
                break;
            case 15:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$13$lambda$12(str, (NinModificationRequest) obj);
                break;
            case 16:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$15$lambda$14(str, (NinModificationRequest) obj);
                break;
            case 17:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$17$lambda$16(str, (NinModificationRequest) obj);
                break;
            case 18:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$19$lambda$18(str, (NinModificationRequest) obj);
                break;
            case 19:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$21$lambda$20(str, (NinModificationRequest) obj);
                break;
            // Kinds 20 and 21 call the 25/24 and 27/26 handlers. The 23/22 handler is reached only
            // through the default branch.
            case 20:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$25$lambda$24(str, (NinModificationRequest) obj);
                break;
            case 21:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$27$lambda$26(str, (NinModificationRequest) obj);
                break;
            // Default catches 22 and every other value, including negatives. An out-of-range kind
            // therefore lands here rather than failing.
            default:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$23$lambda$22(str, (NinModificationRequest) obj);
                break;
        }
        return result;
    }
}
