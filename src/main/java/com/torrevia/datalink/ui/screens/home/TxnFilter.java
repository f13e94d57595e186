/*
 * Lists the transaction filter options in declaration order, each carrying a label string.
 */
package com.torrevia.datalink.ui.screens.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TxnFilter {
    ALL("All"),
    DATA("Data"),
    AIRTIME("Airtime"),
    BVN("BVN"),
    NIN("NIN");

    private static final EnumEntries<TxnFilter> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * getLabel returns this string. For example, DATA gives "Data", while BVN and NIN keep their
     * uppercase form.
     */
    private final String label;

    TxnFilter(String label) {
        this.label = label;
    }

    public static EnumEntries<TxnFilter> getEntries() {
        return ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
