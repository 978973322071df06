/*
 * Forwards every write and flush to the wrapped FileOutputStream but ignores close, so code that
 * closes this wrapper, such as a use block, leaves the file stream open for its owner.
 */
package androidx.datastore.core

import java.io.FileOutputStream
import java.io.OutputStream

class D_2(@JvmField val fileOutputStream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray) {
        fileOutputStream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(bytes, off, len)
    }

    override fun flush() {
        fileOutputStream.flush()
    }

    override fun close() {
        // Does not close the wrapped stream.
    }
}
