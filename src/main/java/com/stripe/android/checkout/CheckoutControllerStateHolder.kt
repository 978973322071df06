package com.stripe.android.checkout

import androidx.lifecycle.SavedStateHandle

/** Keeps the checkout controller's state in the given SavedStateHandle. */
class CheckoutControllerStateHolder(val savedStateHandle: SavedStateHandle)
