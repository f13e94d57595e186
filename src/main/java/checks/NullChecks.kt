package checks

object NullChecks {
    /** Not-null precondition on a provided value. */
    fun <T : Any> check(value: T?): T = checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
}
