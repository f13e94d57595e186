package com.torrevia.datalink.ui.screens.admin;

import U.g0_2;

/** AdminScreen value callback whose body is selected by {@code kind}. */
public final class AdminScreenStringCallback implements H5.c_2 {
    public final int kind;
    public final Object target;

    public AdminScreenStringCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 expect a g0_2 target and a String value. The default expects an H5.a_2 and
        // a non-null Boolean, because unboxing null throws.
        switch (this.kind) {
            case 0:
                return AdminScreenKt$AdminScreen$2.onImageEnlarge((g0_2) this.target, (String) obj);
            case 1:
                return AdminScreenKt$PriceEditDialog$3.onPriceTextChange((g0_2) this.target, (String) obj);
            case 2:
                return AdminScreenKt$RequestCard$1$1$9.onFeedbackChange((g0_2) this.target, (String) obj);
            default:
                return AdminScreenKt$PlanManagementRow$1.onToggleChanged((H5.a_2) this.target, ((Boolean) obj).booleanValue());
        }
    }
}
