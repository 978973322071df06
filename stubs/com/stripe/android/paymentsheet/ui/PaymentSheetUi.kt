// Stands in for the payments SDK's sheet UI: AddPaymentMethodInteractor, UpdatePaymentMethodInteractor
// and the synthetic lambda bodies of AddPaymentMethodKt, PaymentElementKt,
// SavedPaymentMethodTabLayoutUIKt, UpdatePaymentMethodUIKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.ui

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.f0_2
import com.stripe.android.model.LinkBrand
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments

interface AddPaymentMethodInteractor

interface UpdatePaymentMethodInteractor

object AddPaymentMethodKt {
    @JvmStatic fun d(interactor: AddPaymentMethodInteractor, state: d1_2) = listOf("AddPaymentMethodKt.d", interactor, state)
}

object PaymentElementKt {
    @JvmStatic fun h(arguments: USBankAccountFormArguments, state: f0_2) = listOf("PaymentElementKt.h", arguments, state)
}

object SavedPaymentMethodTabLayoutUIKt {
    @JvmStatic fun r(onSelected: (Any?) -> Any?, brand: LinkBrand) = listOf("SavedPaymentMethodTabLayoutUIKt.r", onSelected, brand)
}

object UpdatePaymentMethodUIKt {
    @JvmStatic fun i(state: f0_2, interactor: UpdatePaymentMethodInteractor) = listOf("UpdatePaymentMethodUIKt.i", state, interactor)
}
