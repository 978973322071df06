// Stands in for Compose UI's popup alignment on one axis: a position counted from the start
// edge, which in right-to-left is the window's right edge.
package layout

object PopupAlignment {
    @JvmStatic
    fun alignedPosition(position: Int, contentSize: Int, windowSize: Int, isLtr: Boolean): Int =
        if (isLtr) position else windowSize - position - contentSize
}
