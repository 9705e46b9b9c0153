/*
 * Holds one property value, which b stores; a throws IllegalStateException naming the property if
 * it is read before any value is set.
 */
package x6

import property.h_2

internal class b_2<T : Any> : d_2<Any?, T> {
    private var value: T? = null

    override fun a(thisRef: Any?, property: h_2<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun b(thisRef: Any?, property: h_2<*>, value: T) {
        this.value = value
    }
}
