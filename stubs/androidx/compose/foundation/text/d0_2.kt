// Stands in for Compose's text measure config: the inline content positions a.
package androidx.compose.foundation.text

class d0_2(val a: Any?)
