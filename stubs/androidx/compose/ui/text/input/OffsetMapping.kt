// Stands in for Compose UI's OffsetMapping between original and transformed text offsets.
package androidx.compose.ui.text.input

interface OffsetMapping {
    fun transformedToOriginal(offset: Int): Int
}
