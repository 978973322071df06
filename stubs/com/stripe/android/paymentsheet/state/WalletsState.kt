// Stands in for the payments SDK's WalletsState.Link and CustomerState; only passed through here.
package com.stripe.android.paymentsheet.state

class WalletsState {
    class Link
}

class CustomerState
