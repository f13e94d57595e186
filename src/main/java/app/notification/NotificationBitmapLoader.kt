/*
 * Shows a notification with an optional image: Coil loads the image URL into a bitmap through the
 * application image loader, then showNotification runs on the main thread with the texts, sound,
 * intent, manager and that bitmap or null.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.net.Uri

import androidx.core.graphics.drawable.toBitmap

import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.torrevia.datalink.notification.TorreviaFcmService
import com.torrevia.datalink.notification.showNotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationBitmapLoader(
    private val imageUrl: String?,
    private val service: TorreviaFcmService,
    private val title: String,
    private val body: String,
    private val sound: Uri,
    private val intent: PendingIntent,
    private val notificationManager: NotificationManager
) {
    suspend fun run(scope: CoroutineScope) {
        // A null, empty or whitespace-only URL becomes null, so no image request is made.
        val url = imageUrl?.takeIf { it.isNotBlank() }
        // Without a usable URL, or when loading fails, the notification is shown without an image.
        val bitmap = if (url == null) {
            null
        } else {
            // runCatching turns any exception from loading into null, and an ErrorResult also
            // yields null through the failed cast.
            runCatching {
                val loader = service.applicationContext.imageLoader
                val req = ImageRequest.Builder(service.applicationContext)
                    .data(url)
                    .allowHardware(false)
                    .build()
                // execute suspends until Coil returns a SuccessResult or an ErrorResult.
                val result = loader.execute(req)
                (result as? SuccessResult)?.drawable?.toBitmap()
            }.getOrNull()
        }
        withContext(Dispatchers.Main) {
            showNotification(
                service,
                title,
                body,
                sound,
                intent,
                notificationManager,
                bitmap,
            )
        }
    }
}
