// Stands in for the payments SDK's bank-connections success screen composable o; gives back its
// name and arguments.
package com.stripe.android.financialconnections.features.success

import androidx.compose.runtime.Composer
import androidx.compose.runtime.d0_2

fun o(onClick: d0_2, flag: Boolean, composer: Composer, changed: Int): Any = listOf("success.o", onClick, flag, composer, changed)
