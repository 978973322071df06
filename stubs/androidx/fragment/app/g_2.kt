// Stands in for AndroidX Fragment's shrunk special effect: `c.a` is told when the effect completes.
package androidx.fragment.app

class g_2(@JvmField val c: Info) {
    class Info(@JvmField val a: Listener)

    fun interface Listener {
        fun c(effect: g_2)
    }
}
