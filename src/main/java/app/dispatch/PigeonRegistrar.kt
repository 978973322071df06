package app.dispatch

import channels.BinaryMessenger
import messaging.MessageCodec
import messaging.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * What the WebView pigeon APIs reach: the engine's messenger, the instance manager, and the codec
 * that writes every object it has no tag for by its identifier in that manager.
 */
open class PigeonRegistrar(val binaryMessenger: BinaryMessenger) {
    val instanceManager = InstanceManager()

    private val codec: MessageCodec = object : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
            when (value) {
                null, is Boolean, is Number, is String, is ByteArray, is List<*>, is Map<*, *> -> super.writeValue(stream, value)
                else -> {
                    stream.write(128)
                    writeLong(stream, instanceManager.getIdentifierForStrongReference(value) ?: instanceManager.addHostCreatedInstance(value))
                }
            }
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type == 128.toByte()) instanceManager.getInstance(buffer.getLong()) else super.readValueOfType(type, buffer)
    }

    fun getCodec(): MessageCodec = codec
}
