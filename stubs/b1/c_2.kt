// Stands in for Compose UI's Density: pixels per dp and the font scale.
package b1

data class c_2(@JvmField val density: Float, @JvmField val fontScale: Float = 1f)
