package app.location

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Volgt een aanraking met een stylus of gum. Beweegt de aanwijzer binnen de wachttijd verder dan de
 * drempel en staat [StylusHandwritingTarget] het toe, dan wordt het gebaar overgenomen en worden alle volgende
 * gebeurtenissen van die aanwijzer verbruikt.
 *
 * Buiten de grenzen en zonder actieve tracking wordt in de `Main`-pas geluisterd, anders in `Initial`.
 */
class StylusGestureHandler(
    private val target: StylusHandwritingTarget,
) {
    /** Verwerkt één gebaar. */
    suspend fun AwaitPointerEventScope.handleGesture(
    ) {
        // The Initial pass sees the down before child handlers do. A down that another handler has
        // already consumed is not waited for.
        val start = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        if (start.type == PointerType.Stylus || start.type == PointerType.Eraser) {
            // The bounds are half-open: a down exactly at x == width or y == height counts as
            // outside.
            val inBounds =
                start.position.x >= 0f && start.position.x < size.width &&
                    start.position.y >= 0f && start.position.y < size.height
            val topPass =
                if (target.isFocused) {
                    PointerEventPass.Initial
                } else if (!inBounds) {
                    PointerEventPass.Main
                } else {
                    PointerEventPass.Initial
                }
            var change = awaitPointerEvent(topPass)

            val id = start.id
            var pressed: PointerInputChange?
            // Wachten tot de aanwijzer binnen de wachttijd verder beweegt dan de drempel.
            while (true) {
                // A null result means the pointer was lifted or consumed elsewhere, which ends the
                // wait.
                pressed = change.changes.firstOrNull { !it.isConsumed && it.id == id && it.pressed }
                if (pressed == null) break
                // If the long-press timeout passes before the pointer moves past the slop, the
                // gesture is left to others.
                if (pressed.uptimeMillis - start.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
                    pressed = null
                    break
                }
                if ((pressed.position - start.position).getDistance() > viewConfiguration.handwritingSlop) break
                change = awaitPointerEvent(topPass)
            }

            if (pressed != null) {
                // The target is asked only once, after movement has exceeded the slop.
                val consume = target.shouldConsume()
                if (consume) {
                    pressed.consume()
                    change =
                        awaitPointerEvent(PointerEventPass.Initial)
                    // From here on, every pressed change of this pointer is consumed in Initial
                    // until it is lifted.
                    while (true) {
                        val still = change.changes.firstOrNull { !it.isConsumed && it.id == id && it.pressed }
                            ?: break
                        still.consume()
                        change =
                            awaitPointerEvent(PointerEventPass.Initial)
                    }
                }
            }
        }
    }
}
