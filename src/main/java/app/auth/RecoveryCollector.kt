package app.auth

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import model.Argument
import model.Payload
import model.Receiver
import state.ValueHolder
import java.io.IOException

// Falls back to empty preferences when reading fails with an I/O error; any other error propagates.
suspend fun recover(collector: FlowCollector<Preferences>, cause: Throwable) {
    // Only I/O failures are treated as recoverable; rethrowing others keeps real faults visible.
    if (cause !is IOException) throw cause
    // Downstream collectors then see default values instead of a terminated flow.
    collector.emit(emptyPreferences())
}

// Handler that ignores its own arguments and passes the payload currently held by the holder to the action.
fun forwardHeldPayload(holder: ValueHolder, action: suspend (Payload) -> Unit): suspend (Receiver, Argument) -> Unit =
    { _, _ -> action(holder.value as Payload) }
