/*
 * Holds one shared function mapping any Context to an empty list.
 */
package app.init

import android.content.Context

object ContextCallback {

    val instance: (context: Context) -> List<Nothing> = { emptyList() }
}
