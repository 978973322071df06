// Stands in for the payments SDK's PaymentMethodMetadata (what the intent allows); only passed through here.
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata
