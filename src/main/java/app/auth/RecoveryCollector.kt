package app.auth

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Falls back to empty preferences when reading fails with an I/O error; any other error propagates.
suspend fun recover(collector: FlowCollector<Preferences>, cause: Throwable) {
    // Only I/O failures are treated as recoverable; rethrowing others keeps real faults visible.
    if (cause !is IOException) throw cause
    // Downstream collectors then see default values instead of a terminated flow.
    collector.emit(emptyPreferences())
}
