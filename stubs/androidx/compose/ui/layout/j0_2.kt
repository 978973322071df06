// Stands in for Compose UI's Placeable: a measured child with its width a and height b.
package androidx.compose.ui.layout

open class j0_2(@JvmField val a: Int, @JvmField val b: Int)
