package app.main

import U.M
import U.g0_2
import a2.y_2
import androidx.lifecycle.u_2
import support.DisposableHandle

class LifecycleObserverEffect(
    val lifecycleOwner: u_2,
    val authState: g0_2,
    val userState: g0_2,
    val navController: y_2,
) : Function1<M, DisposableHandle> {

    override operator fun invoke(receiver: M): DisposableHandle {
        val observer = AuthStateObserver(authState, userState, navController)

        // Each call adds a new observer, and the returned handle carries that same owner and
        // observer.
        lifecycleOwner.j().a(observer)
        return DisposableHandle(5, lifecycleOwner, observer)
    }
}
