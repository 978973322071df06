/*
 * Turns card data read for a refund into the request source of a Payment. The init block
 * overwrites the inherited restSource once, at construction. It tags the source as interac_present
 * and attaches one RequestedCardPresent built from the three card fields, and encrypted picks the
 * read method.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod

data class CotsRefundPayment(
    val encryptedTrack2: String,
    val track2KeyId: String,
    val emvData: String,
    val encrypted: Boolean = true,
) : Payment() {
    init {
        // copy keeps every other restSource field and replaces only the two payment method
        // entries. The two branches differ only in read_method: encrypted_emv when encrypted is
        // true, which is the default, and emv otherwise.
        restSource = restSource.copy(
            payment_method_umbrella = "interac_present",
            payment_method_interac_present = if (encrypted) {
                RequestedPaymentMethod.RequestedCardPresent(
                    read_method = "encrypted_emv",
                    payment_channel = "contactless_emv",
                    encrypted_track2_data = encryptedTrack2,
                    encrypted_track2_key_serial_number = track2KeyId,
                    emv_authentication_data = emvData,
                    encryption_version = "rsa_aes",
                )
            } else {
                RequestedPaymentMethod.RequestedCardPresent(
                    read_method = "emv",
                    payment_channel = "contactless_emv",
                    encrypted_track2_data = encryptedTrack2,
                    encrypted_track2_key_serial_number = track2KeyId,
                    emv_authentication_data = emvData,
                    encryption_version = "rsa_aes",
                )
            }
        )
    }

    // Card data is redacted from the string form.
    override fun toString(): String =
        "CotsRefundPayment(encryptedTrack2=\u2588\u2588, track2KeyId=\u2588\u2588, emvData=\u2588\u2588, encrypted=$encrypted)"
}
