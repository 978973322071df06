// Stands in for Compose foundation's LazyItemScope; only passed through here.
package androidx.compose.foundation.lazy

class d_2
