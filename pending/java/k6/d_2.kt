/*
 * Adapts java.util.AbstractList so that size comes from the subclass's a() and removeAt(index)
 * from b(index).
 */
package k6

public abstract class d_2<E> protected constructor() : java.util.AbstractList<E>() {

    final override val size: Int
        get() = a()

    abstract fun a(): Int
    abstract fun b(p0: Int): E

    final override fun removeAt(index: Int): E {
        return b(index)
    }
}
