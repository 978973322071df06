// Stands in for DataStore's internal cache states: z_2 a state with its version a, C_2.b not yet
// read, t_2 a failed read, c_2 data read, p_2 the final state of a closed store.
package androidx.datastore.core

abstract class z_2(@JvmField val a: Int)

class C_2 private constructor() : z_2(-1) {
    companion object {
        @JvmField
        val b = C_2()
    }
}

class t_2(a: Int) : z_2(a)

class c_2(a: Int) : z_2(a)

class p_2 : z_2(Int.MAX_VALUE)
