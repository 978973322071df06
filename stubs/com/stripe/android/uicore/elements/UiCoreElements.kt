// Stands in for the payments SDK's ui-core elements: AutocompleteAddressInteractor.InlineAddressPrediction,
// SingleChoiceDropdownItem and the synthetic lambda bodies of InlineAddressPredictionsUIKt and
// SingleChoiceDropdownUIKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.uicore.elements

interface AutocompleteAddressInteractor {
    class InlineAddressPrediction
}

interface SingleChoiceDropdownItem

object InlineAddressPredictionsUIKt {
    @JvmStatic fun e(onSelected: (Any?) -> Any?, prediction: AutocompleteAddressInteractor.InlineAddressPrediction) =
        listOf("InlineAddressPredictionsUIKt.e", onSelected, prediction)
}

object SingleChoiceDropdownUIKt {
    @JvmStatic fun a(onSelected: (Any?) -> Any?, item: SingleChoiceDropdownItem) = listOf("SingleChoiceDropdownUIKt.a", onSelected, item)
}
