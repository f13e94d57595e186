/*
 * One class serves as several navigation-option and drawing callbacks, with the body chosen by
 * kind. Each popUpTo kind passes a new SwitchLambda of a paired kind. That kind runs on the
 * PopUpToBuilder and makes the pop inclusive, so the named destination is removed too. Any kind
 * outside 0 to 16 draws a dot grid.
 */
package app.main

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class SwitchLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
  /**
   * The input must match the kind: NavOptionsBuilder, PopUpToBuilder or DrawScope, or the cast
   * throws.
   */
  override fun invoke(input: Any?): Unit = when (kind) {
      0 -> {
        (input as NavOptionsBuilder).launchSingleTop = true
        Unit
      }
      1 -> {
        (input as NavOptionsBuilder).popUpTo("splash", SwitchLambda(2))
        Unit
      }
      2 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      3 -> {
        (input as NavOptionsBuilder).popUpTo("onboarding", SwitchLambda(4))
        Unit
      }
      4 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      5 -> {
        (input as NavOptionsBuilder).popUpTo("sign_in", SwitchLambda(6))
        Unit
      }
      6 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      7 -> {
        (input as NavOptionsBuilder).popUpTo("sign_up", SwitchLambda(8))
        Unit
      }
      8 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      9 -> {
        (input as NavOptionsBuilder).popUpTo("sign_in", SwitchLambda(10))
        Unit
      }
      10 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      11 -> {
        (input as NavOptionsBuilder).popUpTo("lock", SwitchLambda(13))
        Unit
      }
      12 -> {
        (input as NavOptionsBuilder).popUpTo(0, SwitchLambda(14))
        Unit
      }
      13 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      14 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      15 -> {
        (input as NavOptionsBuilder).popUpTo(0, SwitchLambda(16))
        Unit
      }
      16 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      else -> {
        // Background grid of small dots, one every 24 units in both directions
        val scope = input as DrawScope
        // Both sizes are converted to pixels through the scope's density, so the grid keeps the
        // same physical spacing on any screen.
        val dotRadius = with(scope) { 1.dp.toPx() }
        val spacing = with(scope) { 24.dp.toPx() }
        // copy replaces only the alpha, leaving the colour channels as given.
        val dotColor = Color(4290958830L).copy(alpha = 0.2F)
        // The added 1 draws the dot on the far edge: width 100 with spacing 24 gives 4 + 1 = 5
        // columns, at 0, 24, 48, 72 and 96.
        val columns = (scope.size.width / spacing).toInt() + 1
        val rows = (scope.size.height / spacing).toInt() + 1
        for (column in 0 until columns) {
          for (row in 0 until rows) {
            // Counts start at 0, so the first dot sits at the top-left corner.
            scope.drawCircle(dotColor, dotRadius, Offset(column * spacing, row * spacing))
          }
        }
        Unit
      }
  }
}
