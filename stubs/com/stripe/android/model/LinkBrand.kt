// Stands in for the payments SDK's LinkBrand; only passed through here.
package com.stripe.android.model

class LinkBrand
