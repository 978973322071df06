// Stands in for the payments SDK's SupportedPaymentMethod; only passed through here.
package com.stripe.android.lpmfoundations.luxe

class SupportedPaymentMethod
