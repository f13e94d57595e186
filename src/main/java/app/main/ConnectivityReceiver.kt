/*
 * Clears the stored session timestamps when the screen turns off. A BroadcastReceiver's behaviour
 * is chosen by kind, and only kind 0 does anything. It marks the SessionManager passed as target
 * inactive and zeroes its unlock and background times.
 */
package app.main

import session.SessionManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.google.firebase.auth.FirebaseAuth

class ScreenOffReceiver : BroadcastReceiver {
  @JvmField val kind: Int
  /**
   * For kind 0 this must be a SessionManager, or onReceive throws a ClassCastException.
   */
  @JvmField var target: Any?

  constructor(target: Any?, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    when (kind) {
        0 -> {
            // Only a screen-off with a signed-in user resets both timestamps to 0 and marks the
            // session inactive.
            if (intent?.action == "android.intent.action.SCREEN_OFF"
                    && FirebaseAuth.getInstance().currentUser != null) {
                val sessionManager = target as SessionManager
                sessionManager.active = false
                val edit = sessionManager.prefs.edit() as SharedPreferences.Editor
                edit.putLong("last_unlock_time", 0L)
                edit.putLong("last_background_time", 0L)
                // apply writes both keys in one batch without blocking the receiver thread.
                edit.apply()
            }
            return
        }
    }
  }
}
