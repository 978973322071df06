// Stands in for the payments SDK's CardScanLauncher; only passed through here.
package com.stripe.android.ui.core.cardscan

class CardScanLauncher
