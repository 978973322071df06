// Stands in for the payments SDK's bank-connections link verification screen: its state and the
// composable b, which gives back its name and arguments.
package com.stripe.android.financialconnections.features.networkinglinkverification

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer

class NetworkingLinkVerificationState {
    class Payload
}

fun b(state: NetworkingLinkVerificationState.Payload, scope: d_2, composer: Composer, changed: Int): Any = listOf("networkinglinkverification.b", state, scope, composer, changed)
