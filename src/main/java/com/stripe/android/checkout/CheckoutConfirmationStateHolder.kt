package com.stripe.android.checkout

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentelement.embedded.EmbeddedSelectionHolder
import kotlinx.coroutines.CoroutineScope

/** Keeps the checkout confirmation state: handle, current selection and the view model's scope. */
class CheckoutConfirmationStateHolder(
    val savedStateHandle: SavedStateHandle,
    val selectionHolder: EmbeddedSelectionHolder,
    val coroutineScope: CoroutineScope,
)
