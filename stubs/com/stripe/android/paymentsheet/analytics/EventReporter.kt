// Stands in for the payments SDK's analytics EventReporter and its Mode; only passed through here.
package com.stripe.android.paymentsheet.analytics

interface EventReporter {
    enum class Mode { Complete, Custom, Embedded }
}
