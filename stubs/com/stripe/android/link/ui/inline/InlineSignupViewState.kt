// Stands in for the payments SDK's InlineSignupViewState; only passed through here.
package com.stripe.android.link.ui.inline

class InlineSignupViewState
