/*
 * Getter contract a: takes receiver T and a property reference, and returns V.
 */
package x6

import property.h_2

interface c_2<in T, out V> {
    fun a(thisRef: T, property: h_2<*>): V
}
