// Stands in for Compose foundation's text HandleState.
package androidx.compose.foundation.text

enum class HandleState { None, Selection, Cursor }
