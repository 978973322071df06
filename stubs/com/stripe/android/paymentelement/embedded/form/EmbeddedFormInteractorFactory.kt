// Stands in for the payments SDK's EmbeddedFormInteractorFactory (a synthetic lambda body).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentelement.embedded.form

import com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder

object EmbeddedFormInteractorFactory {
    @JvmStatic fun b(state: SheetActivityStateHolder.State) = listOf("EmbeddedFormInteractorFactory.b", state)
}
