package app.main

import auth.AuthRepository
import events.Disposable
import prefs.PrefsEditor
import sync.SyncTask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The no-argument constructor gives kind 1 with a null target, so onReceive ignores broadcasts
 * until a target is set.
 */
class ConnectivityReceiver : BroadcastReceiver {
  @JvmField val kind: Int
  @JvmField var target: Any?

  constructor() : super() {
    kind = 1
    target = null
  }

  constructor(target: Any?, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  fun registerConnectivityReceiver() {
    // Level 3 is Log.DEBUG, so this only logs when debug logging is enabled for the tag.
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging", "Connectivity change received registered")
    }
    val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    ((target as SyncTask).messaging as FirebaseMessaging).context.registerReceiver(this, intentFilter)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    when (kind) {
        0 -> {
            // Only a screen-off with a signed-in user resets both timestamps to 0 and marks the
            // repository inactive.
            if (intent?.action == "android.intent.action.SCREEN_OFF"
                    && FirebaseAuth.getInstance().signedInUser != null) {
                val repository = target as AuthRepository
                repository.active = false
                val edit = repository.prefs.edit() as PrefsEditor
                edit.putLong("last_unlock_time", 0L)
                edit.putLong("last_background_time", 0L)
                edit.apply()
            }
            return
        }
        1 -> {
            val task = target as SyncTask?
            if (task != null && task.isEnabled()) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                }
                val current = target as SyncTask
                FirebaseMessaging.enqueueSync(current, 0L)
                ((target as SyncTask).messaging as FirebaseMessaging).context.unregisterReceiver(this)
                target = null
            }
            return
        }
        else -> {
            (target as Disposable).handleBroadcast()
            return
        }
    }
  }
}
