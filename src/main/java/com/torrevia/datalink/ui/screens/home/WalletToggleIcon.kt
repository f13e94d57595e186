/*
 * Draws an 18dp eye icon in 75% white whose shape follows wallet.isBalanceVisible: an open eye
 * when visible, a struck-through eye when hidden. Each vector is built from path commands the
 * first time its branch runs and is kept in a top-level field. Later compositions and every
 * WalletToggleIcon instance then share that ImageVector. The icon only reads the flag and never
 * changes it.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.material3.Icon

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.size

import androidx.compose.ui.graphics.SolidColor

import androidx.compose.ui.graphics.vector.PathBuilder

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.kyc.WalletInfo

/** The two icons, built on first use. */
private var visibilityIcon: ImageVector? = null
/**
 * Stays null until the hidden branch first runs, and is never cleared after that.
 */
private var visibilityOffIcon: ImageVector? = null

/**
 * The icon is picked from the wallet's flag at each composition, while the content description
 * stays "Toggle balance" in both states.
 */
internal class WalletToggleIcon(
    private val wallet: WalletInfo,
) {
    @Composable
    operator fun invoke() {
            // Vector icons are built on first use and cached in static fields
            val icon: ImageVector = if (wallet.isBalanceVisible) {
                // The vector is stored in visibilityIcon after the first build, so later calls reuse it
                // instead of rebuilding the path.
                visibilityIcon ?: run {
                    // The default size is 24dp over a 24×24 viewport, so the coordinates below lie
                    // in 0..24 and scale to the 18dp set at the Icon call.
                    val builder = ImageVector.Builder("Outlined.Visibility", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    val defaultFillType = DefaultFillType
                    val brush = SolidColor(Color.Black)
                    val path = PathBuilder()
                    path.moveTo(12.0f, 6.0f)
                    path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    path.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f)
                    path.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f)
                    path.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f)
                    val nodes = path.nodes
                    // From the current point (12,6), this starts the outer edge at (12,4). It then
                    // runs through (1,11.5), (12,19) and (23,11.5) back to (12,4), in the opposite
                    // direction to the inner edge.
                    path.moveToRelative(0.0f, -2.0f)
                    path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                    path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                    path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    path.close()
                    // The points (12,9), (14.5,11.5), (12,14) and (9.5,11.5) all lie 2.5 units
                    // from the centre (12,11.5).
                    path.moveTo(12.0f, 9.0f)
                    path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                    path.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f)
                    path.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f)
                    path.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f)
                    // This moves from (12,9) to (12,7) and traces a circle of radius 4.5 around
                    // the same centre, running opposite to the 2.5 circle.
                    path.moveToRelative(0.0f, -2.0f)
                    path.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f)
                    path.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f)
                    path.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f)
                    path.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f)
                    path.close()
                    // The path gets the black fill and no stroke; the colour seen on screen comes
                    // from the tint at the Icon call.
                    builder.addPath(nodes, fill = brush)
                    // The vector is cached before it is returned as the elvis result, so later
                    // calls take the cached branch.
                    builder.build().also {
                        visibilityIcon = it
                    }
                }
            } else {
                // The hidden-state icon has its own cache in visibilityOffIcon, separate from the
                // visible-state vector.
                visibilityOffIcon ?: run {
                    val builder = ImageVector.Builder("Outlined.VisibilityOff", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    val defaultFillType = DefaultFillType
                    val brush = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // Upper-right piece: it runs from (12,6) to (20.82,11.5), cuts back to
                    // (18.41,14.62), steps to (19.82,16.03), then goes round via (23,11.5) and
                    // (12,4) to close at (12,6).
                    path.moveTo(12.0f, 6.0f)
                    path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    path.curveToRelative(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f)
                    path.lineToRelative(1.41f, 1.41f)
                    path.curveToRelative(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f)
                    path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    path.curveToRelative(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f)
                    path.lineToRelative(1.65f, 1.65f)
                    path.curveTo(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f)
                    path.close()
                    path.moveTo(10.93f, 7.14f)
                    path.lineTo(13.0f, 9.21f)
                    path.curveToRelative(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f)
                    path.lineToRelative(2.07f, 2.07f)
                    path.curveToRelative(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f)
                    path.curveTo(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f)
                    path.curveToRelative(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f)
                    path.close()
                    // The diagonal bar runs along the left and lower outline from (2.01,3.87)
                    // through (1,11.5) and (12,19) to (19.74,21.6). It steps to (21.15,20.19) and
                    // then goes straight back to (3.42,2.45); the 1.41 offsets make the bar about
                    // 2 units wide.
                    path.moveTo(2.01f, 3.87f)
                    path.lineToRelative(2.68f, 2.68f)
                    path.curveTo(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f)
                    path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    path.curveToRelative(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f)
                    path.lineToRelative(3.42f, 3.42f)
                    path.lineToRelative(1.41f, -1.41f)
                    path.lineTo(3.42f, 2.45f)
                    path.lineTo(2.01f, 3.87f)
                    path.close()
                    path.moveTo(9.51f, 11.37f)
                    path.lineToRelative(2.61f, 2.61f)
                    path.curveToRelative(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f)
                    path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                    path.curveToRelative(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f)
                    path.close()
                    // Lower-left piece: it starts at (6.11,7.97) and closes there after passing
                    // (7.5,11.5), (12,16) and (3.18,11.5).
                    path.moveTo(6.11f, 7.97f)
                    path.lineToRelative(1.75f, 1.75f)
                    path.curveToRelative(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f)
                    path.curveToRelative(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f)
                    path.curveToRelative(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f)
                    path.lineToRelative(0.98f, 0.98f)
                    path.curveToRelative(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f)
                    path.curveToRelative(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f)
                    path.curveToRelative(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f)
                    path.close()
                    // The node list is read after all five contours are added, so they form one
                    // filled path.
                    builder.addPath(path.nodes, fill = brush)
                    builder.build().also {
                        visibilityOffIcon = it
                    }
                }
            }
            // Icon draws either vector in this 75% opaque white instead of its black fill.
            val tint = Color.White.copy(alpha = 0.75f)
            Icon(
                icon,
                "Toggle balance",
                Modifier.size(18f.dp),
                tint,
            )
    }
}
