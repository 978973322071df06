// Stands in for the social SDK's crash guard: an object or class whose code threw is marked as
// crashing, and callers check the mark to skip that code from then on.
package crash

import java.util.Collections
import java.util.WeakHashMap

object CrashHandler {
    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(o: Any?): Boolean = synchronized(crashingObjects) { o != null && o in crashingObjects }

    @JvmStatic
    fun handleThrowable(o: Any?, e: Throwable) {
        if (o == null) return
        synchronized(crashingObjects) { crashingObjects.add(o) }
    }

    /** Clears every mark. */
    @JvmStatic
    fun reset() = synchronized(crashingObjects) { crashingObjects.clear() }
}
