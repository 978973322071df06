// Stands in for the emoji library's loader callback wrapper: forwards the outcome to the load
// callback, then shuts the loading executor down.
package fontrequest

import java.util.concurrent.ThreadPoolExecutor
import support.LoadCallback

class FontRequestCallback(private val loadCallback: LoadCallback, private val executor: ThreadPoolExecutor) {
    fun onLoaded(font: Any?) {
        try {
            loadCallback.onLoaded(font)
        } finally {
            executor.shutdown()
        }
    }
}
