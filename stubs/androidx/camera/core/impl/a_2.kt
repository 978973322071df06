// Stands in for the camera library's shrunk result holder: `b` is the callback told of the error
// or the results.
package androidx.camera.core.impl

class a_2(@JvmField val b: Callback) {
    interface Callback {
        fun onError(error: Throwable)

        fun f(results: List<*>)
    }
}
