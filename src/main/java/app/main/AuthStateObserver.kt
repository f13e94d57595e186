package app.main

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import session.SessionManager

/**
 * Notes when the app leaves the foreground ([backgroundState], prefs "last_background_time"); when it
 * comes back, a signed-in user whose session is not active (locked by the screen going off, or never
 * unlocked in this run) is sent to the lock screen.
 */
class AuthStateObserver(
    val authState: MutableState<SessionManager>,
    val backgroundState: MutableState<Boolean>,
    val navController: NavHostController,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val sessionManager = authState.value
        if (event == Lifecycle.Event.ON_STOP) {
            backgroundState.value = true
            sessionManager.prefs.edit { putLong("last_background_time", System.currentTimeMillis()) }
        } else if (event == Lifecycle.Event.ON_START && backgroundState.value) {
            backgroundState.value = false
            if (!sessionManager.active && FirebaseAuth.getInstance().currentUser != null) {
                navController.navigate("lock", SwitchLambda(0))
            }
        }
    }
}
