// Stands in for Compose UI's NoInspectorInfo (a): inspector info that records nothing.
package androidx.compose.ui.platform

object m0_2 {
    @JvmField val a: Function1<Any?, Unit> = {}
}
