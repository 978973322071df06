package com.stripe.android.common.spms

import androidx.lifecycle.SavedStateHandle

/** Builds the Link form element over the given SavedStateHandle. */
class LinkFormElementFactory(val savedStateHandle: SavedStateHandle)
