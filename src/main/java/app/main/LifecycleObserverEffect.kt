/*
 * Registers lifecycle tracking for a Compose disposable effect: it builds an AuthStateObserver
 * from the shared auth state, background flag and nav controller, adds it to the owner's
 * lifecycle, and returns a kind 5 handle holding both.
 */
package app.main

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.lifecycle.LifecycleOwner
import session.SessionManager
import support.DisposableHandle

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val authState: MutableState<SessionManager>,
    val backgroundState: MutableState<Boolean>,
    val navController: NavHostController,
) : Function1<DisposableEffectScope, DisposableHandle> {

    override operator fun invoke(scope: DisposableEffectScope): DisposableHandle {
        // Each invocation creates a new observer, so every start of the effect registers its own
        // instance.
        val observer = AuthStateObserver(authState, backgroundState, navController)

        lifecycleOwner.lifecycle.addObserver(observer)
        return DisposableHandle(5, lifecycleOwner, observer)
    }
}
