/*
 * Lists four mobile networks, each pairing a display label with a numeric id from 1 to 4 in
 * declaration order; getEntries exposes them as an EnumEntries list in that order.
 */
package com.torrevia.datalink.ui.screens.Data;

public enum MobileNetwork {
    MTN("MTN", 1),
    GLO("GLO", 2),
    AIRTEL("AIRTEL", 3),
    /**
     * Here the label "9MOBILE" differs from the constant name, so name() and getLabel() return
     * different text.
     */
    NINEMOBILE("9MOBILE", 4);

    public static kotlin.enums.EnumEntries<MobileNetwork> getEntries() {
        return ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    private final String label;
    private final int networkId;

    MobileNetwork(String label, int networkId) {
        this.label = label;
        this.networkId = networkId;
    }

    private static final kotlin.enums.EnumEntries<MobileNetwork> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
