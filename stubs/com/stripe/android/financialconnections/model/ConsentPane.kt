// Stands in for the payments SDK's bank-connections ConsentPane model; only passed through here.
package com.stripe.android.financialconnections.model

class ConsentPane
