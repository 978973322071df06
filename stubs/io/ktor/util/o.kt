// Stands in for ktor's string values (names mapped to value lists): a() gives the names.
package io.ktor.util

class o(private val values: Map<String, List<String>>) {
    fun a(): Set<String> = values.keys
}
