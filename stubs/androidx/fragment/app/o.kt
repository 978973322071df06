// Stands in for AndroidX Fragment's shrunk transition info: `o` tells whether it is a pop.
package androidx.fragment.app

class o(@JvmField val o: Boolean)
