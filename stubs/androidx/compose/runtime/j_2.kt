// Stands in for Compose runtime's top-level state functions: `k` is mutableStateOf, `o` reads a
// composition local's current value through the composer.
package androidx.compose.runtime

object j_2 {
    fun k(value: Any?): f0_2 = object : f0_2 {
        private var current = value

        override fun getValue(): Any? = current

        override fun setValue(value: Any?) {
            current = value
        }
    }

    fun o(composer: r_2, local: Any): Any? = composer.j(local)
}
