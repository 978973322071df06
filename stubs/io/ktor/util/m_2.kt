// Stands in for ktor's string-values builder: a() its names, c(name, values) appends values.
package io.ktor.util

interface m_2 {
    fun a(): Set<String>

    fun c(name: String, values: Iterable<String>)
}
