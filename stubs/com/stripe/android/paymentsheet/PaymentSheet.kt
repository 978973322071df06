// Stands in for the payments SDK's PaymentSheet appearance classes; only passed through here.
package com.stripe.android.paymentsheet

class PaymentSheet {
    class Appearance {
        class Embedded {
            class RowStyle {
                class FlatWithDisclosure
            }
        }
    }
}
