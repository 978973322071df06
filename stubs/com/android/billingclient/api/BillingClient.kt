// Stands in for the Play Billing client that the social SDK reaches by reflection. A purchase query
// answers with the purchases held for its product type, which stay empty (unpaid) unless a test
// adds one; a details query answers one entry per id asked for.
package com.android.billingclient.api

class BillingClient {
    fun interface ResponseListener {
        fun onResponse(responseCode: Int, list: List<Any?>)
    }

    class Params(val productType: String, val ids: List<*>) {
        class Builder {
            private var productType = ""

            fun setProductType(type: String): Builder = apply { productType = type }

            fun build(): Params = Params(productType, emptyList<Any>())
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    fun queryPurchaseHistoryAsync(productType: String, listener: ResponseListener) =
        listener.onResponse(OK, purchasesOf(productType))

    fun queryPurchasesAsync(params: Params, listener: ResponseListener) =
        listener.onResponse(OK, purchasesOf(params.productType))

    fun queryDetailsAsync(params: Params, listener: ResponseListener) =
        listener.onResponse(OK, params.ids.map { "${params.productType}:$it" })

    companion object {
        const val OK = 0

        /** Purchases by product type; empty unless a test adds some. */
        @JvmField
        val purchases = HashMap<String, List<Any?>>()

        private fun purchasesOf(productType: String): List<Any?> = synchronized(purchases) { purchases[productType].orEmpty() }
    }
}
