// Stands in for the activity library's back-press dispatcher: keeps the callbacks registered with it.
package app.callbacks

class CallbackRegistry {
  val callbacks = mutableListOf<Any>()

  fun register(callback: Any) {
    callbacks.add(callback)
  }
}
