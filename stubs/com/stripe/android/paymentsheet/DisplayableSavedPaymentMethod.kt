// Stands in for the payments SDK's DisplayableSavedPaymentMethod; only passed through here.
package com.stripe.android.paymentsheet

class DisplayableSavedPaymentMethod
