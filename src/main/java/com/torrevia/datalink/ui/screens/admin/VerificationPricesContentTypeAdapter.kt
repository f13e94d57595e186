package com.torrevia.datalink.ui.screens.admin

// Maps a list index to the content type of the service price at that index.
class VerificationPricesContentTypeAdapter(
    private val contentType: Function1<Any, Any?>,
    private val items: List<ServicePrice>
) : Function1<Int, Any?> {
    /**
     * The index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
