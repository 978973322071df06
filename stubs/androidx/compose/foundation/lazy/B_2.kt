// Stands in for Compose foundation's LazyListState; only passed through here.
package androidx.compose.foundation.lazy

class B_2
