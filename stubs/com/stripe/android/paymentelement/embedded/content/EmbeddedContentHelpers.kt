// Stands in for the payments SDK's embedded-content helpers and their synthetic lambda bodies:
// DefaultEmbeddedContentHelper, DefaultEmbeddedSelectionChooser, EmbeddedPaymentElementViewModelModule,
// EmbeddedConfirmationStateHolder.State, NullUiDefinitionFactoryHelper.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.model.PaymentSelection

class DefaultEmbeddedContentHelper {
    companion object {
        @JvmStatic fun i(helper: DefaultEmbeddedContentHelper, metadata: PaymentMethodMetadata) = listOf("DefaultEmbeddedContentHelper.i", helper, metadata)
    }
}

object DefaultEmbeddedSelectionChooser {
    @JvmStatic fun a(selection: PaymentSelection) = listOf("DefaultEmbeddedSelectionChooser.a", selection)
    @JvmStatic fun b(selection: PaymentSelection) = listOf("DefaultEmbeddedSelectionChooser.b", selection)
}

interface EmbeddedPaymentElementViewModelModule {
    companion object {
        fun a(state: EmbeddedConfirmationStateHolder.State) = listOf("EmbeddedPaymentElementViewModelModule.Companion.a", state)
    }
}

class EmbeddedConfirmationStateHolder {
    class State
}

object NullUiDefinitionFactoryHelper {
    @JvmStatic fun a(state: InlineSignupViewState) = listOf("NullUiDefinitionFactoryHelper.a", state)
}
