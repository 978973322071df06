// Stands in for the payments SDK's bank-connections TextResource; only passed through here.
package com.stripe.android.financialconnections.ui

class TextResource
