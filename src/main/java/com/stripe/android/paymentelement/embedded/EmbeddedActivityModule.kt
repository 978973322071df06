/*
 * Builds a LinkAccountHolder over the given SavedStateHandle, so the holder keeps its state in
 * that handle.
 */
package com.stripe.android.paymentelement.embedded

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.link.account.LinkAccountHolder

interface EmbeddedActivityModule {
    companion object {
        fun providesLinkAccountHolder(savedStateHandle: SavedStateHandle): LinkAccountHolder =
            LinkAccountHolder(savedStateHandle)
    }
}
