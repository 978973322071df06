/*
 * Builds a LinkAccountHolder and a LinkFormElementFactory over the SavedStateHandle passed in.
 */
package com.stripe.android.common.taptoadd

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.common.spms.LinkFormElementFactory
import com.stripe.android.link.account.LinkAccountHolder

interface TapToAddLinkModule {
    companion object {
        /**
         * Builds a new holder on each call.
         */
        fun providesLinkAccountHolder(savedStateHandle: SavedStateHandle): LinkAccountHolder =
            LinkAccountHolder(savedStateHandle)

        /**
         * Each call builds a new factory, so callers never share one instance.
         */
        fun providesTapToAddLinkFormElementFactory(savedStateHandle: SavedStateHandle): LinkFormElementFactory =
            LinkFormElementFactory(savedStateHandle)
    }
}
