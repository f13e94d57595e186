/*
 * Lists the three PIN reset steps in declaration order, from phone entry through OTP and PIN to
 * success.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinResetStep {
    ENTER_PHONE,
    ENTER_OTP_AND_PIN,
    SUCCESS;

    /**
     * Built once from values(), so getEntries returns the same list every time.
     */
    private static final EnumEntries<PinResetStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PinResetStep> getEntries() {
        return ENTRIES;
    }
}
