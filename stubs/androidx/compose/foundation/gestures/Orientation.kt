// Stands in for Compose's gesture orientation.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }
