package app.main

import session.SessionManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.google.firebase.auth.FirebaseAuth

class ConnectivityReceiver : BroadcastReceiver {
  @JvmField val kind: Int
  @JvmField var target: Any?

  constructor(target: Any?, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    when (kind) {
        0 -> {
            // Only a screen-off with a signed-in user resets both timestamps to 0 and marks the
            // repository inactive.
            if (intent?.action == "android.intent.action.SCREEN_OFF"
                    && FirebaseAuth.getInstance().currentUser != null) {
                val repository = target as SessionManager
                repository.active = false
                val edit = repository.prefs.edit() as SharedPreferences.Editor
                edit.putLong("last_unlock_time", 0L)
                edit.putLong("last_background_time", 0L)
                edit.apply()
            }
            return
        }
    }
  }
}
