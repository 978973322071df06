// Stands in for the payments SDK's PaymentMethodIncentive; only passed through here.
package com.stripe.android.paymentsheet.model

class PaymentMethodIncentive
