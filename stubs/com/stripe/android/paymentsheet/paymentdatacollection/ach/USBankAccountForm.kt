// Stands in for the payments SDK's US bank account form: USBankAccountFormArguments and the
// synthetic lambda bodies of USBankAccountFormKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments

class USBankAccountFormArguments

object USBankAccountFormKt {
    @JvmStatic fun e(first: () -> Any?, second: () -> Any?) = listOf("USBankAccountFormKt.e", first, second)
    @JvmStatic fun r(arguments: USBankAccountFormArguments, formArguments: FormArguments) = listOf("USBankAccountFormKt.r", arguments, formArguments)
}
