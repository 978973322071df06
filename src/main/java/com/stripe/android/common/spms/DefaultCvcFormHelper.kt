package com.stripe.android.common.spms

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

class DefaultCvcFormHelper {
    /** Builds CVC form helpers for the given metadata and handle. */
    class Factory(val paymentMethodMetadata: PaymentMethodMetadata, val savedStateHandle: SavedStateHandle)
}
