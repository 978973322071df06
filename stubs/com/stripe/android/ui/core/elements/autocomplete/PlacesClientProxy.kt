// Stands in for the payments SDK's PlacesClientProxy (its companion's synthetic lambda body).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.ui.core.elements.autocomplete

import android.content.Context

interface PlacesClientProxy {
    companion object {
        fun a(context: Context, key: String) = listOf("PlacesClientProxy.Companion.a", context, key)
    }
}
