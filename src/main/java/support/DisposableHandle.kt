package support

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** What an effect undoes when it leaves: kind 4 unregisters a receiver, kind 5 removes a lifecycle observer. */
class DisposableHandle(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (first as Context).unregisterReceiver(second as BroadcastReceiver)
            else -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
        }
    }
}
