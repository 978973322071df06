// Stands in for the payments SDK's US bank account form: its screen state and view model, whose j
// gives back its name and arguments.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import com.stripe.android.model.PaymentMethod

class BankFormScreenState

class USBankAccountFormViewModel {
    companion object {
        fun j(viewModel: USBankAccountFormViewModel, state: BankFormScreenState, billingDetails: PaymentMethod.BillingDetails?, flag: Boolean): Any =
            listOf("USBankAccountFormViewModel.j", viewModel, state, billingDetails, flag)
    }
}
