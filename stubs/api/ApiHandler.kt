// Stands in for the SDK's API call handler: whether it is ready, and the delegate that handles a
// message.
package api

class ApiHandler(@Volatile var isReady: Boolean, val delegate: Delegate) {
    fun interface Delegate {
        fun handle(message: Any?)
    }
}
