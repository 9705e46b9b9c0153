/*
 * Adds setter b to c_2's getter a; T and V are invariant here.
 */
package x6

import property.h_2

interface d_2<T, V> : c_2<T, V> {
    override fun a(thisRef: T, property: h_2<*>): V
    fun b(thisRef: T, property: h_2<*>, value: V)
}
