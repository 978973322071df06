package app.dispatch

import android.util.Log

/** The host that hands a JavaScript prompt on to Dart; its reply arrives as a [CallResult]. */
interface PromptHandler

/** The outcome of a call to Dart: a value, or the error it failed with. */
class CallResult(val value: Any?, val error: Throwable?) {
  val isFailure: Boolean
    get() = error != null
}

/** Reports a failed call to Dart in the log. */
object ErrorHandler {
  fun report(error: Throwable) {
    Log.e("ErrorHandler", "${error.javaClass.simpleName}, Message: ${error.message}", error)
  }
}
