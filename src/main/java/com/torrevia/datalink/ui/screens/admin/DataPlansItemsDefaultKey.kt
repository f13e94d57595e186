package com.torrevia.datalink.ui.screens.admin

// Default item key for the lazy list: no explicit key
class DataPlansItemsDefaultKey : (Any?) -> Nothing? {

    /**
     * Returning null lets the lazy list key items by their position.
     */
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = DataPlansItemsDefaultKey()
    }
}
