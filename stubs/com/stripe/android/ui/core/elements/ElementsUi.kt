// Stands in for the payments SDK's form elements: AfterpayClearpayHeaderElement and the synthetic
// lambda bodies of AfterpayClearpayElementUIKt and ScanCardButtonUIKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.ui.core.elements

import android.content.Context
import com.stripe.android.ui.core.cardscan.CardScanLauncher

class AfterpayClearpayHeaderElement

object AfterpayClearpayElementUIKt {
    @JvmStatic fun a(element: AfterpayClearpayHeaderElement, context: Context) = listOf("AfterpayClearpayElementUIKt.a", element, context)
}

object ScanCardButtonUIKt {
    @JvmStatic fun a(launcher: CardScanLauncher, context: Context) = listOf("ScanCardButtonUIKt.a", launcher, context)
}
