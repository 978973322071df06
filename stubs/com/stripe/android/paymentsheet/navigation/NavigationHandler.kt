// Stands in for the payments SDK's NavigationHandler (a synthetic lambda body).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.navigation

class NavigationHandler {
    companion object {
        @JvmStatic fun c(handler: NavigationHandler, screen: Any?) = listOf("NavigationHandler.c", handler, screen)
    }
}
