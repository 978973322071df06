package errors

import com.navideck.universal_ble.FlutterError

/** Errors of the pigeon channels, and the Result a Dart-side reply stands for. */
object PigeonErrors {
    @JvmStatic
    fun createError(code: String, message: String?, details: Any?): FlutterError = FlutterError(code, message, details)

    /**
     * A list reply of more than one element is [code, message, details]; a shorter one holds the
     * returned value, if any. No reply means the channel had no handler.
     */
    @JvmStatic
    fun replyResult(reply: Any?, channelName: String): Result<Any?> =
        if (reply is List<*>) {
            if (reply.size > 1) {
                Result.failure(createError(reply[0] as String, reply[1] as String?, reply[2]))
            } else {
                Result.success(reply.firstOrNull())
            }
        } else {
            Result.failure(createError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
        }
}
