// Stands in for the Flutter engine's standard message codec: encodes null, booleans, numbers,
// strings, byte arrays, lists and maps with a one-byte type tag (little-endian), and decodes them
// back. Subclasses add their own tags (pigeon codecs).
package messaging

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

open class StandardMessageCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        val bytes = stream.toByteArray()
        return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.LITTLE_ENDIAN).put(bytes).apply { rewind() }
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val buffer = message.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        buffer.rewind()
        // Flutter's codec rejects any bytes left after the value as corrupted, but this stub
        // ignores them.
        return readValue(buffer)
    }

    protected fun writeLong(stream: ByteArrayOutputStream, value: Long) =
        stream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array())

    /**
     * Sizes always take four bytes here, while Flutter's codec writes sizes under 254 in one byte
     * and larger ones behind a 254 or 255 marker.
     */
    private fun writeSize(stream: ByteArrayOutputStream, size: Int) =
        stream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(size).array())

    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(0)
            true -> stream.write(1)
            false -> stream.write(2)
            is Int, is Short, is Byte -> {
                stream.write(3)
                stream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((value as Number).toInt()).array())
            }
            is Long -> { stream.write(4); writeLong(stream, value) }
            is Double, is Float -> {
                // Flutter's codec pads to an eight-byte boundary before a double, but this stub
                // does not.
                stream.write(6)
                writeLong(stream, (value as Number).toDouble().toRawBits())
            }
            is String -> {
                val bytes = value.toByteArray(Charsets.UTF_8)
                stream.write(7); writeSize(stream, bytes.size); stream.write(bytes)
            }
            is ByteArray -> { stream.write(8); writeSize(stream, value.size); stream.write(value) }
            is List<*> -> {
                stream.write(12); writeSize(stream, value.size)
                for (item in value) writeValue(stream, item)
            }
            is Map<*, *> -> {
                stream.write(13); writeSize(stream, value.size)
                for ((key, item) in value) { writeValue(stream, key); writeValue(stream, item) }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    fun readValue(buffer: ByteBuffer): Any? {
        require(buffer.hasRemaining()) { "Message corrupted" }
        return readValueOfType(buffer.get(), buffer)
    }

    open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        when (type.toInt()) {
            0 -> null
            1 -> true
            2 -> false
            3 -> buffer.getInt()
            4 -> buffer.getLong()
            6 -> Double.fromBits(buffer.getLong())
            7 -> ByteArray(buffer.getInt()).also { buffer.get(it) }.toString(Charsets.UTF_8)
            8 -> ByteArray(buffer.getInt()).also { buffer.get(it) }
            12 -> List(buffer.getInt()) { readValue(buffer) }
            13 -> {
                val map = HashMap<Any?, Any?>()
                repeat(buffer.getInt()) { map[readValue(buffer)] = readValue(buffer) }
                map
            }
            else -> throw IllegalArgumentException("Message corrupted")
        }
}
