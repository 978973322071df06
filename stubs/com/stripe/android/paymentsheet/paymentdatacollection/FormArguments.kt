// Stands in for the payments SDK's FormArguments; only passed through here.
package com.stripe.android.paymentsheet.paymentdatacollection

class FormArguments
