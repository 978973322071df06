package codecs

import messaging.MessageCodec
import messaging.StandardMessageCodec

/** The BLE plug-in's pigeon codec; the values it sends need only the standard types. */
object StandardCodecs {
    private val instance: MessageCodec by lazy { StandardMessageCodec() }

    @JvmStatic
    fun getCodec(): MessageCodec = instance
}
