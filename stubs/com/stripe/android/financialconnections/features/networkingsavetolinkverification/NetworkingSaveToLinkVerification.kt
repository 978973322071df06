// Stands in for the payments SDK's bank-connections save-to-link verification screen: its state and
// the composable m, which gives back its name and arguments.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer

class NetworkingSaveToLinkVerificationState {
    class Payload
}

fun m(state: NetworkingSaveToLinkVerificationState.Payload, scope: d_2, composer: Composer, changed: Int): Any = listOf("networkingsavetolinkverification.m", state, scope, composer, changed)
