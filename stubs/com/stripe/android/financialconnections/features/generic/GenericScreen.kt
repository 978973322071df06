// Stands in for the payments SDK's bank-connections generic-screen composable j; gives back its
// name and arguments.
package com.stripe.android.financialconnections.features.generic

import androidx.compose.runtime.Composer
import g0.q0_2
import unnamed.C_2

fun j(content: C_2, scope: q0_2, composer: Composer, changed: Int): Any = listOf("generic.j", content, scope, composer, changed)
