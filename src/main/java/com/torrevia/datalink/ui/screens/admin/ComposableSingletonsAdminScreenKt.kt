/*
 * Holds the fixed composable pieces of an admin screen: titles, button labels, placeholder text,
 * section headers, a spacer and icons, each as a stateless lambda that a screen passes into a
 * content slot. The receiver type of each lambda fixes where it fits: RowScope for button content,
 * LazyItemScope for lazy list items, and none for titles, labels and icons. The Refresh and Check
 * icons are drawn from path data rather than taken from Icons. Each is built into an ImageVector
 * on its first composition and stored in a top-level nullable variable. Later compositions reuse
 * that stored vector, so no call order is needed.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The Refresh and Check icons, built on first use. */
private var cachedRefreshIcon: ImageVector? = null
/**
 * Null until the approve button content is first composed; after that it holds the built Check
 * vector for reuse.
 */
private var cachedCheckIcon: ImageVector? = null

object ComposableSingletonsAdminScreenKt {
    // Each lambda skips its content when the composer reports nothing changed.
    internal val adminPanelTitle: @Composable () -> Unit = {
        Text("Admin Panel")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    internal val refreshIcon: @Composable () -> Unit = {
        var iconRefresh = cachedRefreshIcon
        // Built on first use and cached in the icon holder.
        if (iconRefresh == null) {
            // The 24dp default size matches the 24x24 viewport, so one path unit draws as one dp.
            val builder = ImageVector.Builder("Filled.Refresh", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fillType = DefaultFillType
            // Icon draws with its tint, so this black fill only decides which pixels are painted,
            // not their final colour.
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(17.65f, 6.35f)
            path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.horizontalLineToRelative(-2.08f)
            path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            // Draws the arrowhead: from (13,11), the horizontal line reaches (20,11), the vertical
            // line goes up to (20,4), and the relative line by (-2.35,2.35) lands on (17.65,6.35),
            // the moveTo start point, before close.
            path.lineTo(13.0f, 11.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineTo(4.0f)
            path.lineToRelative(-2.35f, 2.35f)
            path.close()
            builder.addPath(path.nodes, fillType, fill = fill)
            iconRefresh = builder.build()
            // Storing the built vector means every later composition takes the non-null branch and
            // skips building the path.
            cachedRefreshIcon = iconRefresh
        }
        Icon(iconRefresh, "Refresh")
    }

    /**
     * The RowScope receiver lets this be passed straight in as button content, along with the
     * other RowScope lambdas here.
     */
    internal val priceDialogUpdateText: @Composable RowScope.() -> Unit = {
        Text("Update")
    }

    internal val priceDialogCancelText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val priceDialogTitle: @Composable () -> Unit = {
        Text("Update Price")
    }

    internal val priceFieldLabel: @Composable () -> Unit = {
        Text("Price (NGN)")
    }

    internal val closeIcon: @Composable () -> Unit = {
        // Unlike the other icons here, this one passes an explicit tint of Color.White.
        Icon(Icons.Default.Close, "Close", tint = Color.White)
    }

    /**
     * A LazyItemScope lambda, so it is meant to be emitted as a single item of a lazy list,
     * presumably when the list is empty.
     */
    internal val noRequestsText: @Composable LazyItemScope.() -> Unit = {
        Text("No modification requests found.")
    }

    /**
     * The icon gets a null content description because the Text beside it already names the
     * action; both use the same red.
     */
    internal val rejectButtonContent: @Composable RowScope.() -> Unit = {
        val icon = Icons.Default.Close
        val tint = Color.Red
        Icon(icon, null, tint = tint)
        Text(" Reject", color = tint)
    }

    internal val approveButtonContent: @Composable RowScope.() -> Unit = {
        var iconCheck = cachedCheckIcon
        // Built on first use and cached in the icon holder.
        if (iconCheck == null) {
            val builder = ImageVector.Builder("Filled.Check", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            // Pre-sized to 32 but holds only the seven nodes added below.
            val nodes = ArrayList<PathNode>(32)
            nodes.add(PathNode.MoveTo(9.0f, 16.17f))
            nodes.add(PathNode.LineTo(4.83f, 12.0f))
            // Relative step from (4.83,12) to (3.41,13.41), the left end of the check stroke.
            nodes.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
            nodes.add(PathNode.LineTo(9.0f, 19.0f))
            nodes.add(PathNode.LineTo(21.0f, 7.0f))
            // Relative step from (21,7) to (19.59,5.59), giving the stroke its thickness before
            // close.
            nodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
            nodes.add(PathNode.Close)
            builder.addPath(nodes, fillType, fill = fill)
            iconCheck = builder.build()
            cachedCheckIcon = iconCheck
        }
        Icon(iconCheck, null)
        Text(" Approve")
    }

    internal val feedbackSubmitText: @Composable RowScope.() -> Unit = {
        Text("Submit")
    }

    internal val feedbackCancelText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val feedbackPlaceholder: @Composable () -> Unit = {
        Text("e.g. Done or Invalid document")
    }

    internal val dataPlanEditPriceIcon: @Composable () -> Unit = {
        // The tint comes from the MaterialTheme.colorScheme value current at this point in the tree, so it
        // follows whatever that provides.
        val editIcon = Icons.Default.Edit
        val localColors = MaterialTheme.colorScheme
        Icon(editIcon, "Edit Price", tint = localColors.primary)
    }

    internal val verificationServicesHeader: @Composable LazyItemScope.() -> Unit = {
        // Section heading at size 18 with weight FontWeight.Bold, padded by 8 on one axis to set it
        // apart from the cards.
        val weight = FontWeight.Bold
        val size = 18.sp
        Text("Verification Services", Modifier.padding(vertical = 8.dp), fontSize = size, fontWeight = weight)
    }

    /**
     * Adds 16dp of vertical space between the verification and modification service sections.
     */
    internal val serviceSectionsSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Uses the same bold 18sp style and vertical padding as the verification header, so both
     * sections look alike.
     */
    internal val modificationServicesHeader: @Composable LazyItemScope.() -> Unit = {
        val weight = FontWeight.Bold
        val size = 18.sp
        Text("Modification Services", Modifier.padding(vertical = 8.dp), fontSize = size, fontWeight = weight)
    }

    internal val servicePriceEditIcon: @Composable () -> Unit = {
        // Same content as the other edit-price icon; both read the tint from MaterialTheme.colorScheme when
        // composed.
        val editIcon = Icons.Default.Edit
        val localColors = MaterialTheme.colorScheme
        Icon(editIcon, "Edit Price", tint = localColors.primary)
    }
}
