package completion

/**
 * Completion of a pending BLE operation: receives the operation's Result (a failure carries the
 * FlutterError that ended it).
 */
interface CompletionCallback : (Result<Unit>) -> Unit {
    companion object {
        /** A failed Result boxed as an object, for Java callers that cannot name Result's box. */
        @JvmStatic
        fun failure(error: Throwable): Any = Result.failure<Unit>(error)
    }
}
