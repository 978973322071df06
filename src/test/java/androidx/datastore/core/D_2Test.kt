/*
 * Expects writes through D_2 to reach the file in order, and the underlying stream to stay
 * writable after D_2 is closed.
 */
package androidx.datastore.core

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import java.io.File
import java.io.FileOutputStream

class D_2Test {
    @Test
    fun forwardsWritesAndFlushesButLeavesTheFileOpen() {
        val file = File.createTempFile("d2-out", ".bin").apply { deleteOnExit() }
        FileOutputStream(file).use { fileStream ->
            val stream = D_2(fileStream)
            stream.write(1)
            stream.write(byteArrayOf(2, 3))
            // Offset 1 and length 1 pick only the 4 out of 9, 4, 9.
            stream.write(byteArrayOf(9, 4, 9), 1, 1)
            stream.flush()
            stream.close()
            fileStream.write(5) // still open after the wrapper's close
        }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), file.readBytes())
    }
}
