package app.location

/** What [StylusGestureHandler] asks before it takes a stylus gesture over. */
interface StylusHandwritingTarget {
    val isFocused: Boolean

    fun shouldConsume(): Boolean
}
