// Stands in for the payments SDK's Link payment-method screen: its state and the composable c,
// which gives back its name and arguments.
package com.stripe.android.link.ui.paymentmenthod

import androidx.compose.animation.q_2
import androidx.compose.runtime.Composer

class PaymentMethodState

fun c(state: PaymentMethodState, scope: q_2, composer: Composer, changed: Int): Any = listOf("paymentmenthod.c", state, scope, composer, changed)
