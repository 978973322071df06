// Stands in for the payments SDK's Link account model; only passed through here.
package com.stripe.android.link.model

class LinkAccount
