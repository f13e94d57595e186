package app.location

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Places [placeable] in a placement scope.
 *
 * Mode 0 places it at the negated offsets, mode 1 centers it in an area of [x] by [y],
 * mode 2 uses the second placement call and any other mode places it at [x], [y].
 */
class PlaceablePlacer : Lambda<Unit>, (PlacementScope) -> Unit {
    val mode: Int
    val x: Int
    val placeable: Placeable
    val y: Int

    /** Centers [placeable] within an area of [width] by [height]. */
    constructor(width: Int, placeable: Placeable, height: Int) : super(1) {
        mode = 1
        x = width
        this.placeable = placeable
        y = height
    }

    constructor(placeable: Placeable, x: Int, y: Int, mode: Int) : super(1) {
        this.mode = mode
        this.placeable = placeable
        this.x = x
        this.y = y
    }

    override fun invoke(scope: PlacementScope) = with(scope) {
        when (mode) {
            // Both offsets are negated, so positive x and y move the placeable up and left.
            0 -> placeable.place(-x, -y)
            1 -> {
                // Example: an area x = 100 with width = 41 gives (100 - 41) / 2.0 = 29.5, which rounds
                // to 30. If width is larger than the area, the offset is negative.
                val width = placeable.width
                val height = placeable.height
                placeable.place(
                    ((x - width) / 2.0f).roundToInt(),
                    ((y - height) / 2.0f).roundToInt(),
                )
            }
            2 -> placeable.placeRelative(x, y)
            else -> placeable.place(x, y)
        }
    }
}
