/*
 * Checks that a push message handed to the app's messaging service ends up as one posted
 * notification under Robolectric. Each test calls deliver, which builds the delivery intent, runs
 * the service on it and then pumps the main looper until the shadow notification manager holds a
 * notification. The tests then assert on that single notification: its channel, title, text, tap
 * target and picture.
 */
package com.torrevia.datalink

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torrevia.datalink.notification.TorreviaFcmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AndroidJUnit4::class)
class NotificationTest {
    private val app = ApplicationProvider.getApplicationContext<TorreviaApplication>()

    /** The messaging server's part: the message intent Play services hands to the app's messaging service. */
    private fun deliver(id: String, vararg fields: Pair<String, String>): Notification {
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
            .putExtra("gcm.notification.e", "1")
        // Each field becomes a gcm.notification.<key> extra; for example, "title" to "Promo" gives
        // gcm.notification.title = Promo.
        fields.forEach { (key, value) -> message.putExtra("gcm.notification.$key", value) }
        Robolectric.setupService(TorreviaFcmService::class.java).handleIntent(message)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification may be posted only after handleIntent returns. So this polls for up to
        // 10 seconds, idling the main looper and sleeping 20 ms each round, instead of checking
        // once.
        val end = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails the test when nothing was posted within the 10 seconds, or when more than
        // one notification was posted.
        return notifications.allNotifications.single()
    }

    @Test
    fun aMessageIsShownAsANotificationThatOpensTheApp() {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // First checks that the messaging event resolves to TorreviaFcmService in this package, so
        // a real delivery would reach the service the test drives.
        assertEquals(TorreviaFcmService::class.java.name, app.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        val shown = deliver("m-1", "title" to "Wallet funded", "body" to "Your wallet was credited with 5,000")
        assertEquals("torrevia_notifications", shown.channelId)
        assertEquals("Wallet funded", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your wallet was credited with 5,000", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the content intent and reading the next started activity shows that tapping the
        // notification opens MainActivity.
        shown.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun anImageThatCannotLoadLeavesTheNotificationWithoutAPicture() {
        // Nothing listens on port 1 of the loopback address, so the image download fails and the
        // notification must still be posted with its title.
        val shown = deliver("m-2", "title" to "Promo", "body" to "Data bundles at half price", "image" to "http://127.0.0.1:1/promo.png")
        assertEquals("Promo", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNull(shown.extras.get(Notification.EXTRA_PICTURE))
        assertNull(shown.getLargeIcon())
    }

    @Test
    fun anImageThatLoadsIsShownAsThePicture() {
        val image = File(app.cacheDir, "promo.png")
        // An 8×8 PNG in the cache dir, passed as a file URI, loads without any network; a picture
        // width of 8 shows the decoded bitmap was attached.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)
        val shown = deliver("m-3", "title" to "Promo", "body" to "Data bundles at half price", "image" to Uri.fromFile(image).toString())
        assertEquals(8, (shown.extras.get(Notification.EXTRA_PICTURE) as Bitmap).width)
    }
}
