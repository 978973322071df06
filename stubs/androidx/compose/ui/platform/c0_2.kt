// Stands in for Compose UI's composition locals: h LocalDensity, k LocalFontFamilyResolver,
// n LocalLayoutDirection (keys a composer is given values for).
package androidx.compose.ui.platform

object c0_2 {
    @JvmField val h: Any = Local("LocalDensity")
    @JvmField val k: Any = Local("LocalFontFamilyResolver")
    @JvmField val n: Any = Local("LocalLayoutDirection")

    private class Local(private val name: String) {
        override fun toString() = name
    }
}
