// Stands in for the payments SDK's vertical mode pieces: DefaultPaymentMethodVerticalLayoutInteractor,
// VerticalModeFormInteractor, ManageScreenInteractor.State and VerticalModeFormUIKt (synthetic lambda bodies).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.verticalmode

import androidx.compose.runtime.f0_2
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentsheet.state.WalletsState

class DefaultPaymentMethodVerticalLayoutInteractor {
    companion object {
        @JvmStatic fun e(interactor: DefaultPaymentMethodVerticalLayoutInteractor, method: SupportedPaymentMethod) =
            listOf("DefaultPaymentMethodVerticalLayoutInteractor.e", interactor, method)
        @JvmStatic fun f(interactor: DefaultPaymentMethodVerticalLayoutInteractor, link: WalletsState.Link) =
            listOf("DefaultPaymentMethodVerticalLayoutInteractor.f", interactor, link)
    }
}

interface VerticalModeFormInteractor

interface ManageScreenInteractor {
    class State
}

object VerticalModeFormUIKt {
    @JvmStatic fun d(interactor: VerticalModeFormInteractor, state: f0_2) = listOf("VerticalModeFormUIKt.d", interactor, state)
}
