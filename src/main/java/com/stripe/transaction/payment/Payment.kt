package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod

/** A payment to be sent; restSource is the payment method part of its REST request. */
abstract class Payment {
    var restSource: RequestedPaymentMethod = RequestedPaymentMethod()
}
