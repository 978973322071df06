// Stands in for Compose UI's Android composition locals: b is LocalContext (a key a composer is given a value for).
package androidx.compose.ui.platform

object G_2 {
    @JvmField val b: Any = object {
        override fun toString() = "LocalContext"
    }
}
