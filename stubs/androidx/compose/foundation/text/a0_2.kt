// Stands in for Compose's text field decoration state: the two flags s and t it draws by.
package androidx.compose.foundation.text

import kotlinx.coroutines.flow.MutableStateFlow

class a0_2(val s: MutableStateFlow<Any?>, val t: MutableStateFlow<Any?>)
