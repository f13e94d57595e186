/*
 * A one-argument callback that, for kind 0, navigates to the given route string after popping the
 * back stack through "splash" inclusively.
 */
package app.main

import androidx.navigation.NavController

class DelegateLambda(
    @JvmField val navController: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(
    input: Any?,
  ): Unit = when (kind) {
      0 -> {
        val destination = input as String
        val options = SwitchLambda(1)
        (navController as NavController).navigate(destination, options)
        Unit
      }
      else -> Unit
  }
}
