// Stands in for the payments SDK's BecsDebitWidget and ShippingInfoWidget (synthetic lambda bodies).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.view

import android.content.Context

class BecsDebitWidget {
    companion object {
        @JvmStatic fun c(context: Context, widget: BecsDebitWidget) = listOf("BecsDebitWidget.c", context, widget)
    }
}

class ShippingInfoWidget {
    companion object {
        @JvmStatic fun a(context: Context, widget: ShippingInfoWidget) = listOf("ShippingInfoWidget.a", context, widget)
    }
}
