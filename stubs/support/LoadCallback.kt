// Stands in for the emoji library's metadata loader callback: told of the loaded font or the
// failure.
package support

abstract class LoadCallback {
    abstract fun onLoaded(font: Any?)

    abstract fun onFailed(error: Throwable?)
}
