/*
 * Holds the inputs for building tap-to-add helpers in a nested Factory, which keeps them as it is
 * given them.
 */
package com.stripe.android.common.taptoadd

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentsheet.analytics.EventReporter

/**
 * The outer class holds nothing; only the nested Factory carries state.
 */
class DefaultTapToAddHelper {
    /** Builds tap-to-add helpers from what it is given. */
    class Factory(
        val context: Context,
        val productUsage: Set<String>,
        val paymentElementCallbackIdentifier: String,
        val eventReporter: EventReporter,
        val savedStateHandle: SavedStateHandle,
        val eventMode: EventReporter.Mode,
    )
}
