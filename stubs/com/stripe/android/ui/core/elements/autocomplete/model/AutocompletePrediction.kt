// Stands in for the payments SDK's AutocompletePrediction; only passed through here.
package com.stripe.android.ui.core.elements.autocomplete.model

class AutocompletePrediction
