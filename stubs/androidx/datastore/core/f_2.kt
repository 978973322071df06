// Stands in for DataStore's shrunk store factory (DataStoreFactory.create); hands on to the real
// datastore-core.
package androidx.datastore.core

import kotlinx.coroutines.CoroutineScope

object f_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(storage: Storage<Any?>, migrations: List<*>, scope: CoroutineScope): k_2 =
        DataStoreFactory.create(storage, null, migrations as List<DataMigration<Any?>>, scope)
}
