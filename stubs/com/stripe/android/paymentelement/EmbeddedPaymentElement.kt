// Stands in for the payments SDK's EmbeddedPaymentElement: its row selection behaviour and the
// synthetic bodies of its content composables.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentelement

import androidx.compose.runtime.Composer

class EmbeddedPaymentElement {
    class RowSelectionBehavior {
        // Java callers call its member statically.
        object Companion {
            @JvmStatic fun a(behavior: RowSelectionBehavior, element: EmbeddedPaymentElement) =
                listOf("EmbeddedPaymentElement.RowSelectionBehavior.Companion.a", behavior, element)
        }
    }

    companion object {
        @JvmStatic fun a(element: EmbeddedPaymentElement, index: Int, composer: Composer, changed: Int) =
            listOf("EmbeddedPaymentElement.a", element, index, composer, changed)
        @JvmStatic fun c(element: EmbeddedPaymentElement, index: Int, composer: Composer, changed: Int) =
            listOf("EmbeddedPaymentElement.c", element, index, composer, changed)
    }
}
