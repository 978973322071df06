// Stands in for the card reader's OTA update controller: `b` records an update's result and data.
package com.stripe.bbpos.bbdevice.ota

import java.util.Hashtable

class BBDeviceOTAController {
    enum class OTAResult { SUCCESS, FAILED, SETUP_ERROR }

    val results = ArrayList<Pair<OTAResult, Hashtable<*, *>>>()

    companion object {
        @JvmStatic
        fun b(controller: BBDeviceOTAController, result: OTAResult, data: Hashtable<*, *>) {
            synchronized(controller.results) { controller.results.add(result to data) }
        }
    }
}
