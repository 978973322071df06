// Stands in for Compose UI's font family resolver: b resolves family, weight, style and synthesis to
// a State of the typeface (here the resolved attributes); the same request gets the same State.
package androidx.compose.ui.text.font

import androidx.compose.runtime.d1_2

class j_2 : g_2 {
    private val resolved = HashMap<List<Any?>, d1_2>()

    fun b(fontFamily: Any?, fontWeight: s_2, fontStyle: Int, fontSynthesis: Int): d1_2 {
        val typeface = listOf(fontFamily, fontWeight.a, fontStyle, fontSynthesis)
        return resolved.getOrPut(typeface) {
            object : d1_2 {
                override fun getValue(): Any? = typeface
            }
        }
    }
}
