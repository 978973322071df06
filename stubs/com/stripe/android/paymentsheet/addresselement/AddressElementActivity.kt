// Stands in for the payments SDK's address element pieces (synthetic lambda bodies):
// AddressElementActivity, AddressFormController, AutocompleteScreenKt.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.addresselement

import builders.AddressElementBuilder
import com.stripe.android.ui.core.elements.autocomplete.model.AutocompletePrediction

object AddressElementActivity {
    @JvmStatic fun i(builder: AddressElementBuilder) = listOf("AddressElementActivity.i", builder)
}

object AddressFormController {
    @JvmStatic fun a(values: List<*>) = listOf("AddressFormController.a", values)
    @JvmStatic fun d(values: Map<*, *>) = listOf("AddressFormController.d", values)
}

object AutocompleteScreenKt {
    @JvmStatic fun b(onSelected: (Any?) -> Any?, prediction: AutocompletePrediction) = listOf("AutocompleteScreenKt.b", onSelected, prediction)
}
