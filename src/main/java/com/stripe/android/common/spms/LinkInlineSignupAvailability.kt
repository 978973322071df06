package com.stripe.android.common.spms

/** Whether inline Link sign-up may be offered; passed to the link form helper. */
class LinkInlineSignupAvailability
