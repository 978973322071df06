// Stands in for the payments SDK's Link wallet screen: its state and the composables t, w and q,
// which give back their name and arguments.
package com.stripe.android.link.ui.wallet

import android.content.Context
import androidx.compose.animation.q_2
import androidx.compose.runtime.Composer
import com.stripe.android.core.strings.ResolvableString
import g0.q0_2

class WalletUiState

fun t(context: Context, scope: q0_2, composer: Composer, changed: Int): Any = listOf("wallet.t", context, scope, composer, changed)

fun w(state: WalletUiState, scope: q_2, composer: Composer, changed: Int): Any = listOf("wallet.w", state, scope, composer, changed)

fun q(text: ResolvableString, scope: q_2, composer: Composer, changed: Int): Any = listOf("wallet.q", text, scope, composer, changed)
