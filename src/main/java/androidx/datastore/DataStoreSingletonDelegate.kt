/*
 * Lazily creates one store per delegate and caches it for every Context that reads the property,
 * using double-checked locking: the volatile cachedStore is read without the lock, and only when
 * it is null does a caller enter the synchronized block to build it.
 */
package androidx.datastore

import android.content.Context
import androidx.camera.core.impl.d0_2
import androidx.datastore.core.f_2
import androidx.datastore.core.k_2
import androidx.datastore.core.okio.OkioStorage
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path.Companion.toPath

class DataStoreSingletonDelegate(
    @JvmField val fileName: String,
    @JvmField val serializer: d0_2,
    @JvmField val produceMigrations: (Context) -> List<*>,
    @JvmField val scope: CoroutineScope
) : ReadOnlyProperty<Context, k_2> {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var cachedStore: k_2? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): k_2 {
        return cachedStore?.let {
            return it
        } ?: synchronized(lock) {
            // Rechecked under the lock so that two threads that both saw null build only one
            // store.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext

                val storage = OkioStorage(
                    FileSystem.SYSTEM,
                    serializer
                ) {
                    // The path is built from the application context, so any Context maps to the
                    // same file.
                    applicationContext.b(fileName).absolutePath.toPath()
                }

                // cachedStore set in synchronized block
                cachedStore = f_2.b(
                    storage,
                    produceMigrations(applicationContext),
                    scope
                )
            }

            cachedStore!!
        }
    }
}
