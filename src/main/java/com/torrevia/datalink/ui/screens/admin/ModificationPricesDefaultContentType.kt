package com.torrevia.datalink.ui.screens.admin

// Default content type for service price list items: always null.
object ModificationPricesDefaultContentType : Function1<Any, Any?> {
    /**
     * A null content type puts every row in one shared reuse group.
     */
    override fun invoke(item: Any): Any? = null
}
