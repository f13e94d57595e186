package com.torrevia.datalink.ui.screens.admin

// Maps a list index to the key of the service price at that index.
class ModificationPricesKeyAdapter(
    private val key: Function1<Any, Any>,
    private val items: List<ServicePrice>
) : Function1<Int, Any?> {
    /**
     * The index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
