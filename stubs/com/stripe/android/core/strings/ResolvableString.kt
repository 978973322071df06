// Stands in for the payments SDK's ResolvableString; only passed through here.
package com.stripe.android.core.strings

interface ResolvableString
