/*
 * Extends u_2 with one suspending operation that takes a value and returns a result.
 */
package androidx.datastore.core

interface G_2 : u_2 {
    suspend fun d(value: Any?): Any?
}
