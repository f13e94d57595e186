package com.torrevia.datalink.ui.screens.Data

import A.d_2
import A.t_2

private class ItemSpanLookup(
    private val span: (t_2, Any?) -> d_2,
    private val items: List<Any?>
) : (t_2, Int) -> d_2 {
    /**
     * Only field a of the returned span is copied into a new d_2.
     */
    override fun invoke(scope: t_2, index: Int): d_2 =
        A.d_2(span(scope, items[index]).a)
}
