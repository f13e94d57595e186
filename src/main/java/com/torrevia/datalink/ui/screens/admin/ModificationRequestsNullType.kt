/*
 * A function that ignores its argument and always returns null.
 */
package com.torrevia.datalink.ui.screens.admin

public object ModificationRequestsNullType : Function1<Any?, Void?> {
    public override operator fun invoke(it: Any?): Nothing? = null
}
