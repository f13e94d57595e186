package app.location

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class LocationSyncJob(
    private val locationTracker: LocationTracker,
) {
    /** Laat elk gebaar verwerken door een [LocationFlowCollector]. */
    suspend fun run(value: PointerInputScope) {
        // A new collector is created for each gesture, so no state carries over between gestures.
        value.awaitEachGesture {
            val collector = LocationFlowCollector(locationTracker)
            with(collector) { collect() }
        }
    }
}
