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
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$29$lambda$28(ninModificationViewModel, (String) obj);
                break;
            case 1:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$31$lambda$30(ninModificationViewModel, (String) obj);
                break;
            case 2:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$33$lambda$32(ninModificationViewModel, (String) obj);
                break;
            case 3:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$35$lambda$34(ninModificationViewModel, (String) obj);
                break;
            case 4:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$37$lambda$36(ninModificationViewModel, (String) obj);
                break;
            case 5:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$39$lambda$38(ninModificationViewModel, (String) obj);
                break;
            case 6:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$41$lambda$40(ninModificationViewModel, (String) obj);
                break;
            case 7:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$43$lambda$42(ninModificationViewModel, (String) obj);
                break;
            case 8:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$45$lambda$44(ninModificationViewModel, (String) obj);
                break;
            case 9:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$47$lambda$46(ninModificationViewModel, (String) obj);
                break;
            case 10:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$49$lambda$48(ninModificationViewModel, (String) obj);
                break;
            case 11:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$51$lambda$50(ninModificationViewModel, (String) obj);
                break;
            case 12:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$53$lambda$52(ninModificationViewModel, (String) obj);
                break;
            case 13:
                result = NinModificationScreenKt$NinModificationScreen$2.invoke$lambda$55$lambda$54(ninModificationViewModel, (String) obj);
                break;
            // Only kind 14 takes a Uri. All other kinds cast obj to String and throw
            // ClassCastException if given a Uri.
            case 14:
                result = NinModificationScreenKt.invoke$lambda$19$lambda$18(ninModificationViewModel, (Uri) obj);
                break;
            // Default covers 15 and any unlisted value.
            default:
                result = NinModificationScreenKt.invoke$lambda$23$lambda$22(ninModificationViewModel, (String) obj);
                break;
        }
        return result;
    }
}
