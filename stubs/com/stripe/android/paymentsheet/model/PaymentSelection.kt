// Stands in for the payments SDK's PaymentSelection and PaymentSheetViewState; only passed through here.
package com.stripe.android.paymentsheet.model

class PaymentSelection

class PaymentSheetViewState
