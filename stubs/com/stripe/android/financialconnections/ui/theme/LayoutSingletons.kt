// Stands in for the payments SDK's bank-connections layout composable singletons: b gives back its
// name and arguments.
package com.stripe.android.financialconnections.ui.theme

import androidx.compose.foundation.lazy.B_2
import androidx.compose.runtime.Composer
import g0.g0_2

object `ComposableSingletons$LayoutKt` {
    fun b(state: B_2, scope: g0_2, composer: Composer, changed: Int): Any = listOf("LayoutKt.b", state, scope, composer, changed)
}
