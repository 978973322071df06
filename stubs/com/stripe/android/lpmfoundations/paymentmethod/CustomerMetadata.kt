// Stands in for the payments SDK's CustomerMetadata; only passed through here.
package com.stripe.android.lpmfoundations.paymentmethod

class CustomerMetadata
