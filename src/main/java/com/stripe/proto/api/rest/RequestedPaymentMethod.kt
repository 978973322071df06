package com.stripe.proto.api.rest

/** The payment method of a REST request: its umbrella type and the card-present data. */
data class RequestedPaymentMethod(
    val payment_method_umbrella: String? = null,
    val payment_method_interac_present: RequestedCardPresent? = null,
) {
    data class RequestedCardPresent(
        val read_method: String? = null,
        val payment_channel: String? = null,
        val encrypted_track2_data: String? = null,
        val encrypted_track2_key_serial_number: String? = null,
        val emv_authentication_data: String? = null,
        val encryption_version: String? = null,
    )
}
