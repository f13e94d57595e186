/*
 * Returns the key computed from the item at a list index; out-of-range indexes throw.
 */
package com.torrevia.datalink.ui.screens.admin

public class ModificationRequestsKeyLookup<T>(public val key: (item: T) -> Any, public val items: List<T>) : (Int) -> Any {
    public override operator fun invoke(index: Int): Any {
        val item: T = items[index]
        return key(item)
    }
}
