package geometry

// A 2D offset packed into one Long: x's float bits in the high 32 bits, y's in the low 32 bits.
data class PackedOffset(val packedValue: Long)
