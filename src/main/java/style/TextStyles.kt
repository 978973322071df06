// Text style values, holding what they are given.
package style

data class MotionLinearity(val value: Int)

data class MotionSpec(val linearity: Int, val subpixelTextPositioning: Boolean)

data class LineHeightSpec(val alignment: Float, val trim: Int, val mode: Int)

data class VerticalAlignment(val value: Float) {
  companion object {
    /** A line's top ratio lies in 0..1, or is -1 for proportional alignment. */
    fun requireValid(topRatio: Float) {
      require(topRatio in 0f..1f || topRatio == -1f) { "topRatio should be in [0..1] range or -1" }
    }
  }
}

data class TrimMode(val value: Int)

data class HeightMode(val value: Int)

data class TextAlignment(val value: Int)

data class TextDirectionCode(val value: Int)

data class HyphenationMode(val value: Int)

data class LineBreakMode(val value: Int)

data class IndentSpec(val firstLine: Long, val restLine: Long)

data class BaselineShiftValue(val multiplier: Float)

data class GeometricTransform(val scaleX: Float, val skewX: Float)

data class TextDecorationSpec(val mask: Int)
