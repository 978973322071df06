// Stands in for the payments SDK's NFC coil animation: NfcCoilRingSavedState, NfcCoilRingProgress and
// the synthetic lambda bodies of NfcCoilAnimatedInteriorKt and ComposableSingletons$NfcCoilTextLayoutKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.common.nfcscan.ui

import androidx.compose.runtime.Composer

class NfcCoilRingSavedState

class NfcCoilRingProgress

object NfcCoilAnimatedInteriorKt {
    @JvmStatic fun e(first: NfcCoilRingProgress, second: NfcCoilRingProgress) = listOf("NfcCoilAnimatedInteriorKt.e", first, second)
    @JvmStatic fun f(saver: y0.l_2, state: NfcCoilRingSavedState) = listOf("NfcCoilAnimatedInteriorKt.f", saver, state)
}

object `ComposableSingletons$NfcCoilTextLayoutKt` {
    @JvmStatic fun b(composer: Composer, changed: Int) = listOf("ComposableSingletons\$NfcCoilTextLayoutKt.b", composer, changed)
}
