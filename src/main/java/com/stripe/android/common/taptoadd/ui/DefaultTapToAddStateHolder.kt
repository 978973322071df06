package com.stripe.android.common.taptoadd.ui

import androidx.lifecycle.SavedStateHandle

/** Keeps the tap-to-add state in the given SavedStateHandle. */
class DefaultTapToAddStateHolder(val savedStateHandle: SavedStateHandle)
