package app.location

/** What [LocationFlowCollector] asks before it takes a stylus gesture over. */
interface LocationTracker {
    val isTracking: Boolean

    fun shouldConsume(): Boolean
}
