// Stands in for ktor's parameters builder holding URL-encoded names and values.
package io.ktor.http

class u_2 {
    @JvmField
    val values = LinkedHashMap<String, MutableList<String>>()

    fun c(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
