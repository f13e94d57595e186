/*
 * Returns the content type computed from the item at a list index; out-of-range indexes throw.
 */
package com.torrevia.datalink.ui.screens.admin

public class ModificationRequestsTypeLookup<T>(public val contentType: (item: T) -> Any?, public val items: List<T>) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any? {
        val item: T = items[index]
        return contentType(item)
    }
}
