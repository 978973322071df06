// Stands in for AndroidX Fragment's shrunk special-effects operation: `c` is its fragment.
package androidx.fragment.app

class E0_2(@JvmField val c: Fragment)
