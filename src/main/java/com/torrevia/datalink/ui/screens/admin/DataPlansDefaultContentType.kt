package com.torrevia.datalink.ui.screens.admin

// Default content type for the lazy list: no explicit type
class DataPlansDefaultContentType : (Any?) -> Nothing? {

    /**
     * Returning null lets the lazy list key items by their position.
     */
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = DataPlansDefaultContentType()
    }
}
