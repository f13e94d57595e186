package session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app-lock session: whether the app is unlocked now ([active]), the times of the last unlock
 * and of the last move to the background, and the fingerprint opt-in, in SharedPreferences.
 */
class SessionManager(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    var active: Boolean = false

    fun isBiometricEnabled(): Boolean = prefs.getBoolean("biometric_enabled", false)

    fun markUnlocked() {
        active = true
        prefs.edit { putLong("last_unlock_time", System.currentTimeMillis()) }
    }

    fun clearSession() {
        active = false
        prefs.edit { clear() }
    }
}
