// Stands in for DataStore's shrunk store type and the shrunk interfaces the storage connection
// (B_2) and write scope (G_2) extend: the real datastore-core types under the names called.
package androidx.datastore.core

typealias k_2 = DataStore<Any?>

typealias b_2 = Closeable

typealias r_2 = InterProcessCoordinator

typealias u_2 = ReadScope<Any?>
