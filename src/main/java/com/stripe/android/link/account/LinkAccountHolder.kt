package com.stripe.android.link.account

import androidx.lifecycle.SavedStateHandle

/** Holds the Link account state kept in the given SavedStateHandle. */
class LinkAccountHolder(val savedStateHandle: SavedStateHandle)
