// Stands in for the Flutter engine's message codec interface: turns a message into bytes for the
// binary messenger and back.
package messaging

import java.nio.ByteBuffer

interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): Any?
}
