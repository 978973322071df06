// Stands in for Compose UI's inspectable-modifier helper: a gives the modifier followed by the
// wrapped one (the inspector info serves only tools).
package androidx.compose.ui

class a_2(@JvmField val outer: o, @JvmField val inner: o) : o {
    companion object {
        fun a(modifier: o, inspectorInfo: Function1<*, *>, wrapped: o): o = a_2(modifier, wrapped)
    }
}
