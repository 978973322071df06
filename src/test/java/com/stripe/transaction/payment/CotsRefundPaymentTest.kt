/*
 * Checks that a refund built from track-2 data, a key serial number and EMV data yields an
 * interac_present source carrying all three values, and that toString shows none of them.
 */
package com.stripe.transaction.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CotsRefundPaymentTest {
    @Test
    fun refundCarriesInteracPresentCardDataAndRedactsIt() {
        val encrypted = CotsRefundPayment("T2DATA", "KSN9", "EMV77")
        val source = encrypted.restSource
        assertEquals("interac_present", source.payment_method_umbrella)
        val card = source.payment_method_interac_present!!
        assertEquals("encrypted_emv", card.read_method)
        assertEquals(listOf("T2DATA", "KSN9", "EMV77"),
            listOf(card.encrypted_track2_data, card.encrypted_track2_key_serial_number, card.emv_authentication_data))

        // With encrypted = false the read method becomes emv, but the track-2 data still goes to
        // encrypted_track2_data.
        val plain = CotsRefundPayment("T2DATA", "KSN9", "EMV77", encrypted = false)
        assertEquals("emv", plain.restSource.payment_method_interac_present!!.read_method)
        assertEquals("T2DATA", plain.restSource.payment_method_interac_present!!.encrypted_track2_data)

        listOf("T2DATA", "KSN9", "EMV77").forEach { assertFalse(plain.toString().contains(it)) }
    }
}
