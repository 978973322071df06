// Stands in for the emoji library's font request loader: on its executor it loads the font the
// provider names (here: the provider's authority) and hands it to the callback.
package fontrequest

import java.util.concurrent.Executor

interface FontRequestWorker {
    fun load(callback: FontRequestCallback)
}

class FontRequestLoader(private val authority: String) : FontRequestWorker {
    val lock = Any()
    var executor: Executor? = null

    override fun load(callback: FontRequestCallback) {
        val runOn = synchronized(lock) { executor } ?: Executor { it.run() }
        runOn.execute { callback.onLoaded(authority) }
    }
}
