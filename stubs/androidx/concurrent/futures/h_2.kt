// Stands in for the futures library's completer (shrunk `h`): settles the future it backs once,
// by value (a), cancellation (b) or failure (c).
package androidx.concurrent.futures

import java.util.concurrent.CompletableFuture

class h_2 {
  val future = CompletableFuture<Any?>()

  fun a(value: Any?): Boolean = future.complete(value)

  fun b(): Boolean = future.cancel(false)

  fun c(error: Throwable): Boolean = future.completeExceptionally(error)
}
