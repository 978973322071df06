// Stands in for the payments SDK's ConfirmationHandler state; only passed through here.
package com.stripe.android.paymentelement.confirmation

interface ConfirmationHandler {
    class State
}
