/*
 * Maps a list index to whatever contentType returns for the item stored there.
 */
package com.torrevia.datalink.ui.screens.admin

public class DataPlansContentTypeLookup<T>(public val contentType: (item: T) -> Any?, public val items: List<T>) : (Int) -> Any? {
    public override operator fun invoke(index: Int): Any? {
        val item: T = items[index]
        return contentType(item)
    }
}
