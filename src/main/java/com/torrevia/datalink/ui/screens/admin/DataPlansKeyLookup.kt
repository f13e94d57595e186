/*
 * Adapts a per-item key function to index lookup, so index i returns key(items[i]).
 */
package com.torrevia.datalink.ui.screens.admin

class DataPlansKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        key(items[index])
}
