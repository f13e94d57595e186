package com.torrevia.datalink.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.NotificationBitmapLoader
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torrevia.datalink.MainActivity
import com.torrevia.datalink.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val CHANNEL_ID = "torrevia_notifications"

/** Shows the messages that reach the app (topic = the signed-in user's uid) as notifications that open the app. */
class TorreviaFcmService : FirebaseMessagingService() {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val loader = NotificationBitmapLoader(
            message.notification?.imageUrl?.toString() ?: message.data["image"],
            this,
            message.notification?.title ?: message.data["title"].orEmpty(),
            message.notification?.body ?: message.data["body"].orEmpty(),
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager,
        )
        scope.launch { loader.run(this) }
    }
}

fun showNotification(
    service: TorreviaFcmService,
    title: String,
    body: String,
    sound: Uri,
    intent: PendingIntent,
    notificationManager: NotificationManager,
    bitmap: Bitmap?,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH)
        )
    }
    val builder = NotificationCompat.Builder(service, CHANNEL_ID)
        .setSmallIcon(R.drawable.logo)
        .setContentTitle(title)
        .setContentText(body)
        .setSound(sound)
        .setAutoCancel(true)
        .setContentIntent(intent)
    if (bitmap != null) builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
    notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
}
