// Stands in for the payments SDK's bank-connections consent screen: its state and the composables
// r and b, which give back their name and arguments.
package com.stripe.android.financialconnections.features.consent

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer
import com.stripe.android.financialconnections.model.ConsentPane
import g0.q0_2

class ConsentState {
    class Payload
}

fun r(step: ConsentPane, scope: q0_2, composer: Composer, changed: Int): Any = listOf("consent.r", step, scope, composer, changed)

fun b(state: ConsentState.Payload, scope: d_2, composer: Composer, changed: Int): Any = listOf("consent.b", state, scope, composer, changed)
