// Stands in for Compose UI's FontWeight: weight a; h is Normal (400).
package androidx.compose.ui.text.font

data class s_2(@JvmField val a: Int) {
    companion object {
        @JvmField val h = s_2(400)
    }
}
