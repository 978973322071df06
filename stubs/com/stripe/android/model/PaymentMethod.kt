// Stands in for the payments SDK's PaymentMethod model and its BillingDetails; only passed through here.
package com.stripe.android.model

class PaymentMethod {
    class BillingDetails
}
