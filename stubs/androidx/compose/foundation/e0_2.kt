// Stands in for the Compose foundation constant (a) case 2 keys its remembered state on.
package androidx.compose.foundation

class e0_2 {
    companion object {
        @JvmField val a = e0_2()
    }
}
