// Stands in for Compose UI's Modifier companion: a is the empty Modifier.
package androidx.compose.ui

object l_2 : o {
    @JvmField val a: o = this
}
