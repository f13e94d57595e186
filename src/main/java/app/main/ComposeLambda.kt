package app.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import session.SessionManager
import com.torrevia.datalink.ui.screens.splash.createSystemBarsEffect
import support.DisposableHandle

// Holds several lambda bodies; [kind] selects one, [first] and [second] are its captured values.
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Any kind other than 0 falls to the last branch, so a wrong kind fails with a
     * ClassCastException there instead of doing nothing.
     */
    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val sessionManager = second as SessionManager
            // The receiver listens for ACTION_SCREEN_OFF only. The handle below gets the same
            // context and receiver that did the registering.
            val receiver = ScreenOffReceiver(sessionManager, 0)
            (first as Context).registerReceiver(
                receiver,
                IntentFilter(Intent.ACTION_SCREEN_OFF),
            )
            DisposableHandle(4, first, receiver)
        }
        else -> {
            val scope = input as DisposableEffectScope
            val view = second as View
            val context = first as Context
            // The value from createSystemBarsEffect is returned as the lambda result.
            createSystemBarsEffect(context, view, scope)
        }
    }
}
