// Stands in for the payments SDK's DefaultPaymentNextActionHandlerRegistry and RealRedirectResolver
// (synthetic lambda bodies).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.payments.core.authentication

import android.content.Context
import javax.net.ssl.HttpsURLConnection

class DefaultPaymentNextActionHandlerRegistry {
    companion object {
        @JvmStatic fun a(registry: DefaultPaymentNextActionHandlerRegistry, context: Context) =
            listOf("DefaultPaymentNextActionHandlerRegistry.a", registry, context)
    }
}

object RealRedirectResolver {
    @JvmStatic fun a(connection: HttpsURLConnection) = listOf("RealRedirectResolver.a", connection)
}
