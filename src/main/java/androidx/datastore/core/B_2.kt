/*
 * Extends b_2 with two suspending operations that take blocks, and with e() returning r_2.
 */
package androidx.datastore.core

interface B_2 : b_2 {
    suspend fun b(transform: suspend (Any?, Any?) -> Any?): Any?

    suspend fun c(block: suspend (Any?) -> Any?): Any?

    fun e(): r_2
}
