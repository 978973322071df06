// Stands in for the payments SDK's embedded element selection holder; only passed through here.
package com.stripe.android.paymentelement.embedded

class EmbeddedSelectionHolder
