/*
 * Supplies two values derived from one SavedStateHandle: a LinkAccountHolder built over it, and
 * the callback identifier stored in it.
 */
package com.stripe.android.checkout.injection

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.link.account.LinkAccountHolder

interface CheckoutControllerModule {
    companion object {
        /** Key under which the handle keeps the payment element's callback identifier. */
        const val PAYMENT_ELEMENT_CALLBACK_IDENTIFIER_KEY = "paymentElementCallbackIdentifier"

        fun providesLinkAccountHolder(savedStateHandle: SavedStateHandle): LinkAccountHolder =
            LinkAccountHolder(savedStateHandle)

        /**
         * Null when the handle holds nothing under the key.
         */
        fun providePaymentElementCallbackIdentifier(savedStateHandle: SavedStateHandle): String? =
            savedStateHandle.get<String>(PAYMENT_ELEMENT_CALLBACK_IDENTIFIER_KEY)
    }
}
