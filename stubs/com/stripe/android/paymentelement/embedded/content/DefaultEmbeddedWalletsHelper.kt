// Stands in for the payments SDK's embedded wallets helper: b gives back its name and arguments.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

class DefaultEmbeddedWalletsHelper {
    companion object {
        fun b(metadata: PaymentMethodMetadata, save: Boolean, walletBehavior: String?, account: LinkAccount?): Any =
            listOf("DefaultEmbeddedWalletsHelper.b", metadata, save, walletBehavior, account)
    }
}
