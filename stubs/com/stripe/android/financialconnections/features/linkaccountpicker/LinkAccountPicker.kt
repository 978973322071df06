// Stands in for the payments SDK's bank-connections account picker: its state and the composables
// t, i and u, which give back their name and arguments.
package com.stripe.android.financialconnections.features.linkaccountpicker

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import com.stripe.android.financialconnections.ui.TextResource
import g0.q0_2
import g0.s_2

class LinkAccountPickerState {
    class Payload
}

fun t(content: a_2, scope: s_2, composer: Composer, changed: Int): Any = listOf("linkaccountpicker.t", content, scope, composer, changed)

fun i(state: LinkAccountPickerState.Payload, scope: d_2, composer: Composer, changed: Int): Any = listOf("linkaccountpicker.i", state, scope, composer, changed)

fun u(text: TextResource, scope: q0_2, composer: Composer, changed: Int): Any = listOf("linkaccountpicker.u", text, scope, composer, changed)
