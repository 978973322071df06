/*
 * Dispatches a two-argument call to one of three functions picked by the fixed variant number.
 * Both arguments are cast to the types that function expects, so a mismatched argument fails at
 * the cast with ClassCastException.
 */
package com.stripe.android.common.nfcscan.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NfcCoilFunction implements Function2 {
    // Selects which of the bundled two-argument functions this instance runs
    public final int variant;

    public NfcCoilFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only 0 and 1 are matched exactly, so any other value, negatives included, falls to the
        // default branch.
        switch (this.variant) {
            case 0:
                return NfcCoilAnimatedInteriorKt.f((y0.l_2) first, (NfcCoilRingSavedState) second);
            case 1:
                return ComposableSingletons$NfcCoilTextLayoutKt.b((Composer) first, (Integer) second);
            default:
                return NfcCoilAnimatedInteriorKt.e((NfcCoilRingProgress) first, (NfcCoilRingProgress) second);
        }
    }
}
