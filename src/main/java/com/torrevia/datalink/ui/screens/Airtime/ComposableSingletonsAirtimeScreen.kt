/*
 * Holds the fixed parts of the airtime purchase screen as composable lambdas on a singleton
 * object, so each lambda instance is created once and can be handed to slot parameters. Most
 * lambdas emit a single Text or Icon. The amount field's leading icon builds a vector image the
 * first time it is composed and keeps it in a private nullable field that later compositions
 * reuse. Tinted icons read MaterialTheme.colorScheme.primary during composition, so they follow
 * the active theme.
 */
package com.torrevia.datalink.ui.screens.Airtime

import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas of the airtime screen, each created once and reused.
 */
internal object ComposableSingletonsAirtimeScreenKt {

    /**
     * The heading is bold, while the other texts here keep Text's default weight.
     */
    internal val buyAirtimeTitle: @Composable () -> Unit = {
        // Nothing changed and the composer may skip: keep the previous content
        // Only this text passes a non-null sixth argument, FontWeight.Bold. Its last flag, 131038, is
        // 131070 minus 32, and its first flag, 196614, is 6 plus 0x30000. These flags track
        // which arguments are supplied, so change them together with the arguments.
        Text(
            "Buy Airtime", fontWeight = FontWeight.Bold
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts. No tint is passed, so Icon's default
     * content colour applies.
     */
    internal val backIcon: @Composable () -> Unit = {
        // With changed = 2 or 6 the low bits give 2 and the content may be skipped. With 0, 1
        // or 3 the text below is always emitted again.
        // Flags 48 and 12 differ from the 48 and 4 used by the tinted icons below. This call
        // passes 0L where those pass a looked-up colour, and its last flag carries the extra 8
        // bit.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    internal val phoneNumberLabel: @Composable () -> Unit = {
        Text(
            "Recipient Phone Number"
        )
    }

    /**
     * The hint is a fixed sample string, and this code does not format or check it.
     */
    internal val phoneNumberPlaceholder: @Composable () -> Unit = {
        Text(
            "08012345678"
        )
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it.
     */
    internal val phoneNumberLeadingIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Phone, null, tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Unlike the phone icon, this one carries a description, so screen readers announce it.
     */
    internal val pickContactIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Contacts, "Pick Contact", tint = MaterialTheme.colorScheme.primary)
    }

    internal val amountLabel: @Composable () -> Unit = {
        Text(
            "Amount"
        )
    }

    /**
     * The naira sign and two decimal places are hard-coded here rather than formatted for the
     * locale.
     */
    internal val amountPlaceholder: @Composable () -> Unit = {
        Text(
            "₦0.00"
        )
    }

    /**
     * Being on the object, this cache is shared by every composition; once set it is never
     * cleared.
     */
    private var currencyExchangeIcon: ImageVector? = null

    /**
     * The property is a var, so it is copied into a local to let the null check make it non-null
     * for the Icon call.
     */
    internal val amountLeadingIcon: @Composable () -> Unit = {
        // Currency icon is built once and cached for later compositions
        var currencyIcon: ImageVector? = currencyExchangeIcon
        if (currencyIcon == null) {
            // The viewport is 24 by 24 at a default size of 24dp, so path coordinates map one to
            // one onto dp at that size.
            val iconBuilder = ImageVector.Builder("Filled.CurrencyExchange", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            // Icon tints the drawn shape with a colour filter, so this black fill is replaced by
            // the tint colour below.
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
                // First of three closed subpaths; relative commands move from the current point.
                pathBuilder.moveTo(12.89f, 11.1f)
                pathBuilder.curveToRelative(-1.78f, -0.59f, -2.64f, -0.96f, -2.64f, -1.9f)
                pathBuilder.curveToRelative(0.0f, -1.02f, 1.11f, -1.39f, 1.81f, -1.39f)
                pathBuilder.curveToRelative(1.31f, 0.0f, 1.79f, 0.99f, 1.9f, 1.34f)
                pathBuilder.lineToRelative(1.58f, -0.67f)
                pathBuilder.curveTo(15.39f, 8.03f, 14.72f, 6.56f, 13.0f, 6.24f)
                // Tracing: from (13, 6.24) this goes to (13, 5), the next step to (11, 5), then
                // (11, 6.26).
                pathBuilder.verticalLineTo(5.0f)
                pathBuilder.horizontalLineToRelative(-2.0f)
                pathBuilder.verticalLineToRelative(1.26f)
                pathBuilder.curveTo(8.52f, 6.82f, 8.51f, 9.12f, 8.51f, 9.22f)
                pathBuilder.curveToRelative(0.0f, 2.27f, 2.25f, 2.91f, 3.35f, 3.31f)
                pathBuilder.curveToRelative(1.58f, 0.56f, 2.28f, 1.07f, 2.28f, 2.03f)
                pathBuilder.curveToRelative(0.0f, 1.13f, -1.05f, 1.61f, -1.98f, 1.61f)
                pathBuilder.curveToRelative(-1.82f, 0.0f, -2.34f, -1.87f, -2.4f, -2.09f)
                pathBuilder.lineTo(8.1f, 14.75f)
                pathBuilder.curveToRelative(0.63f, 2.19f, 2.28f, 2.78f, 2.9f, 2.96f)
                pathBuilder.verticalLineTo(19.0f)
                pathBuilder.horizontalLineToRelative(2.0f)
                pathBuilder.verticalLineToRelative(-1.24f)
                pathBuilder.curveToRelative(0.4f, -0.09f, 2.9f, -0.59f, 2.9f, -3.22f)
                pathBuilder.curveTo(15.9f, 13.15f, 15.29f, 11.93f, 12.89f, 11.1f)
                pathBuilder.close()
                // A close ends the previous subpath, so this absolute move starts the second one.
                // It runs (3, 21) to (1, 21), (1, 15), (7, 15), (7, 17), then (4.52, 17).
                pathBuilder.moveTo(3.0f, 21.0f)
                pathBuilder.horizontalLineTo(1.0f)
                pathBuilder.verticalLineToRelative(-6.0f)
                pathBuilder.horizontalLineToRelative(6.0f)
                pathBuilder.verticalLineToRelative(2.0f)
                pathBuilder.lineToRelative(-2.48f, 0.0f)
                pathBuilder.curveToRelative(1.61f, 2.41f, 4.36f, 4.0f, 7.48f, 4.0f)
                pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                pathBuilder.horizontalLineToRelative(2.0f)
                pathBuilder.curveToRelative(0.0f, 6.08f, -4.92f, 11.0f, -11.0f, 11.0f)
                pathBuilder.curveToRelative(-3.72f, 0.0f, -7.01f, -1.85f, -9.0f, -4.67f)
                pathBuilder.lineTo(3.0f, 21.0f)
                pathBuilder.close()
                // This is the third subpath, starting at (1, 12).
                pathBuilder.moveTo(1.0f, 12.0f)
                pathBuilder.curveTo(1.0f, 5.92f, 5.92f, 1.0f, 12.0f, 1.0f)
                pathBuilder.curveToRelative(3.72f, 0.0f, 7.01f, 1.85f, 9.0f, 4.67f)
                pathBuilder.lineTo(21.0f, 3.0f)
                pathBuilder.horizontalLineToRelative(2.0f)
                pathBuilder.verticalLineToRelative(6.0f)
                pathBuilder.horizontalLineToRelative(-6.0f)
                pathBuilder.verticalLineTo(7.0f)
                pathBuilder.lineToRelative(2.48f, 0.0f)
                pathBuilder.curveTo(17.87f, 4.59f, 15.12f, 3.0f, 12.0f, 3.0f)
                pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                pathBuilder.horizontalLineTo(1.0f)
                pathBuilder.close()
            // All three subpaths share one node list and one fill.
            iconBuilder.addPath(pathBuilder.nodes, fill = fill)
            currencyIcon = iconBuilder.build()
            // Storing the built icon means later compositions skip the whole builder block.
            currencyExchangeIcon = currencyIcon
        }
        val colorsLocal: ColorScheme = MaterialTheme.colorScheme
        Icon(currencyIcon, null, tint = colorsLocal.primary)
    }

    /**
     * This is the only lambda with a RowScope receiver, so it fits slots whose content is laid out
     * in a row.
     */
    internal val doneButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Done"
        )
    }
}
