// Stands in for the payments SDK's Link configuration coordinator; only passed through here.
package com.stripe.android.link

class LinkConfigurationCoordinator
