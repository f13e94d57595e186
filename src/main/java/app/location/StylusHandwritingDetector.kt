/*
 * Runs stylus handwriting detection on a pointer input scope: awaitEachGesture loops over gestures
 * and hands each one to a fresh StylusGestureHandler sharing one target.
 */
package app.location

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class StylusHandwritingDetector(
    private val target: StylusHandwritingTarget,
) {
    /** Laat elk gebaar verwerken door een [StylusGestureHandler]. */
    suspend fun run(value: PointerInputScope) {
        value.awaitEachGesture {
            val collector = StylusGestureHandler(target)
            with(collector) { handleGesture() }
        }
    }
}
