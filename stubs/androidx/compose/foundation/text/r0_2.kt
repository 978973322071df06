// Stands in for a Compose text merged lambda of one kind and two captured values.
package androidx.compose.foundation.text

class r0_2(val kind: Int, val first: Any?, val second: Any?)
