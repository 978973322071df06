// Stands in for a Compose lazy layout item awaiting its completion b.
package androidx.compose.foundation.lazy.layout

import kotlinx.coroutines.CompletableDeferred

class e_2(var b: CompletableDeferred<Unit>?)
