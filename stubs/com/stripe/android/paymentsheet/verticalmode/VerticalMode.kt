// Stands in for the payments SDK's vertical-mode payment UI: FlagContent, the form interactor (whose
// a gives back its name and arguments) and the composables d, x, r and a, which do the same.
package com.stripe.android.paymentsheet.verticalmode

import androidx.compose.runtime.Composer
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import g0.q0_2

class FlagContent

class DefaultVerticalModeFormInteractor {
    companion object {
        fun a(interactor: DefaultVerticalModeFormInteractor, isCbcEligible: Boolean, incentive: PaymentMethodIncentive?, isFirst: Boolean): Any =
            listOf("DefaultVerticalModeFormInteractor.a", interactor, isCbcEligible, incentive, isFirst)
    }
}

fun d(content: FlagContent, text: String?, composer: Composer, changed: Int): Any = listOf("verticalmode.d", content, text, composer, changed)

fun x(embedded: PaymentSheet.Appearance.Embedded, scope: q0_2, composer: Composer, changed: Int): Any = listOf("verticalmode.x", embedded, scope, composer, changed)

fun r(style: PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure, scope: q0_2, composer: Composer, changed: Int): Any = listOf("verticalmode.r", style, scope, composer, changed)

fun a(method: DisplayableSavedPaymentMethod, scope: q0_2, composer: Composer, changed: Int): Any = listOf("verticalmode.a", method, scope, composer, changed)
