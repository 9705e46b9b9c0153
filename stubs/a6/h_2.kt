// Adapter: the app's short name for io.reactivex.internal.util.OpenHashSet (final, so wrapped).
package a6

import io.reactivex.internal.util.OpenHashSet

class h_2<T> {
    private val set = OpenHashSet<T>()
    fun a(value: T): Boolean = set.add(value)
    fun e(value: T): Boolean = set.remove(value)
    fun b(): Array<Any?> = set.keys()
}
