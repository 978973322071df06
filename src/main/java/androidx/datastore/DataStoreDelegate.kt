package androidx.datastore

import android.content.Context
import androidx.camera.core.impl.d0_2
import androidx.datastore.core.Serializer
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a property delegate that lazily builds a single DataStore backed by [fileName].
 */
fun <T : Any> dataStore(
    fileName: String,
    serializer: Serializer<T?>,
    scope: CoroutineScope
): DataStoreSingletonDelegate {
    // No migrations are supplied, so the store reads the file as it stands. The serializer is
    // wrapped in d0_2 before the delegate receives it.
    return DataStoreSingletonDelegate(
        fileName,
        d0_2(serializer),
        { emptyList<Any?>() },
        scope
    )
}

/** Returns the file in the app's files directory that backs the DataStore named [fileName]. */
fun Context.b(fileName: String): File =
    File(this.applicationContext.filesDir, "datastore/$fileName")
