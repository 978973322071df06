package com.lorrivel.stream

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

class DecryptingInputStreamTest {
    private val key = intArrayOf(0x01234567, 0x89abcdef.toInt())
    private val modifier = 77
    private val delta = (Math.pow(2.0, 15.0) * (Math.sqrt(5.0) - 1.0)).toInt().toShort().toInt()

    // The forward rounds matching the stream's decipher, with the key words of a non-zero modifier.
    private fun encipher(block: ByteArray, rounds: Int) {
        val combined = (key[0].toLong() and 0xffffffffL shl 32) or (key[1].toLong() and 0xffffffffL)
        val k1 = combined.toInt()
        val k4 = k1 * modifier
        val k3 = modifier xor k1
        val k2 = (combined shr 32).toInt()
        val buffer = ByteBuffer.wrap(block)
        var left = buffer.getInt(0)
        var right = buffer.getInt(4)
        // The decipher starts its running sum at rounds * delta and takes one delta away each round,
        // so the forward rounds add one delta before each round.
        var sum = 0
        repeat(rounds) {
            sum += delta
            left += ((right shl 4) + k1) xor ((right ushr 5) + k4) xor (right + sum)
            right += ((left shl 4) + k3) xor ((left ushr 5) + k2) xor (left + sum)
        }
        buffer.putInt(0, left).putInt(4, right)
    }

    // Pads to whole blocks (the last byte counts the padding) and enciphers the blocks chosen.
    private fun encrypt(plain: ByteArray, rounds: Int, iv: ByteArray? = null, enciphered: (Int) -> Boolean = { true }): ByteArray {
        val pad = 8 - plain.size % 8
        val data = plain + ByteArray(pad) { pad.toByte() }
        val chain = iv?.copyOf()
        for (offset in data.indices step 8) {
            if (!enciphered(offset / 8)) continue
            val block = data.copyOfRange(offset, offset + 8)
            if (chain != null) for (i in 0 until 8) block[i] = (block[i].toInt() xor chain[i].toInt()).toByte()
            encipher(block, rounds)
            chain?.let { block.copyInto(it) }
            block.copyInto(data, offset)
        }
        return data
    }

    private val plain = "read back in eight-byte blocks".toByteArray()

    @Test
    fun readsBackPlainAndChainedModes() {
        val plainMode = DecryptingInputStream(ByteArrayInputStream(encrypt(plain, 12)), key, modifier, null, 12, 0)
        assertArrayEquals(plain, plainMode.readBytes())

        val iv = ByteArray(8) { (it * 31).toByte() }
        // Rounds above 16 are clamped to 16.
        val chained = DecryptingInputStream(ByteArrayInputStream(encrypt(plain, 16, iv)), key, modifier, iv, 40, 3)
        val out = ByteArray(plain.size + 4)
        assertEquals(plain.size, chained.read(out, 0, out.size))
        assertArrayEquals(plain, out.copyOf(plain.size))
        assertEquals(-1, chained.read())
    }

    @Test
    fun decryptsOnlyTheFirstCounterLimitBlocksOfEachChain() {
        // Of every three blocks only the first is enciphered.
        val data = encrypt(plain, 8) { it % 3 == 0 }
        val stream = DecryptingInputStream(ByteArrayInputStream(data), key, modifier, null, 8, 0, 1, 3)
        assertArrayEquals(plain, stream.readBytes())
    }

    @Test(expected = IllegalStateException::class)
    fun truncatedBlockThrows() {
        DecryptingInputStream(ByteArrayInputStream(ByteArray(5)), key, modifier, null, 8, 0).read()
    }
}
