// Stands in for Compose UI's integer rectangle: its left and top edges.
package geometry

class PixelRect(@JvmField val left: Int, @JvmField val top: Int)
