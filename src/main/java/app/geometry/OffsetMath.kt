package app.geometry

// Offsets packed into one Long: x's float bits in the high 32 bits, y's in the low 32 bits.
object OffsetMath {
  private fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

  private fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

  private fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

  /** Both coordinates multiplied by [factor]. */
  fun scale(packed: Long, factor: Float): Long = pack(x(packed) * factor, y(packed) * factor)

  /** A copy with [x] and [y] replaced; mask bit 1 keeps the original x, bit 2 the original y. */
  fun copyOffset(packed: Long, x: Float, y: Float, mask: Int): Long =
    pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)
}
