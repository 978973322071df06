// Stands in for a Compose drag delta: the packed offset a and the reverse flag b.
package androidx.compose.foundation.gestures

class q_2(val a: Long, val b: Boolean)
