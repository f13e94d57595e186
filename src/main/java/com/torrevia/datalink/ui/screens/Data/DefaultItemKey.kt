package com.torrevia.datalink.ui.screens.Data

/** Default per-item lambda for the plan grid; returns null for every item. */
private object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Accepts any item, including null, and ignores it.
     */
    override fun invoke(item: Any?): Nothing? = null
}
