// Stands in for the Flutter plug-in's method-call result: an outer sender hands an error to its
// target sender on the main thread; the target passes it to the reply function it holds.
package channel

import android.os.Handler
import android.os.Looper
import app.dispatch.CallbackRunnable

class MessageSender(@JvmField val target: Any?) {
  fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
    val next = target
    if (next is MessageSender) {
      Handler(Looper.getMainLooper()).post(CallbackRunnable(12, this, errorCode, errorMessage, errorDetails))
    } else {
      @Suppress("UNCHECKED_CAST")
      (next as (String?, String?, Any?) -> Unit)(errorCode, errorMessage, errorDetails)
    }
  }
}
