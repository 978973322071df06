// Stands in for Compose UI's MeasureScope: g0 (layout) gives the measure result of a size and the
// block that places the children.
package androidx.compose.ui.layout

interface W_2 {
    class Result(@JvmField val width: Int, @JvmField val height: Int, @JvmField val placement: Function1<*, Unit>)

    companion object {
        fun g0(scope: W_2, width: Int, height: Int, placement: Function1<*, Unit>): Result =
            Result(width, height, placement)
    }
}
