/*
 * Shows an image loaded from a URL at full width with a close button over it; tapping either the
 * image or the button calls onDismiss.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

public class FullImageDialogContent(public val imageUrl: String, public val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        // Box draws its children in order, so the button declared after the image sits on top of
        // it; with no align modifier of its own, the button is centered too.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // ContentScale.Fit keeps the whole image visible at its aspect ratio, and
            // wrapContentHeight lets the height follow the loaded image.
            AsyncImage(model = imageUrl, contentDescription = "Enlarged view", modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable(onClick = onDismiss), contentScale = ContentScale.Fit)
            IconButton(onClick = onDismiss, modifier = Modifier.padding(8.dp)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}
