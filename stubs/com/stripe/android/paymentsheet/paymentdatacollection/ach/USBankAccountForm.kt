// Stands in for the payments SDK's US bank account form: USBankAccountFormArguments, the synthetic
// lambda bodies of USBankAccountFormKt, and its screen state and view model.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments

class USBankAccountFormArguments

object USBankAccountFormKt {
    @JvmStatic fun e(first: () -> Any?, second: () -> Any?) = listOf("USBankAccountFormKt.e", first, second)
    @JvmStatic fun r(arguments: USBankAccountFormArguments, formArguments: FormArguments) = listOf("USBankAccountFormKt.r", arguments, formArguments)
}

class BankFormScreenState

class USBankAccountFormViewModel {
    companion object {
        fun j(viewModel: USBankAccountFormViewModel, state: BankFormScreenState, billingDetails: PaymentMethod.BillingDetails?, flag: Boolean): Any =
            listOf("USBankAccountFormViewModel.j", viewModel, state, billingDetails, flag)
    }
}
