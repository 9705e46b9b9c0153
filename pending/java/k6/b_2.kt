/*
 * A lazily computed iterator: hasNext calls the subclass's a() only when no element is waiting,
 * and a() reports either the next element through c(value) or the end through b(). next() then
 * hands out the stored value.
 */
package k6

public abstract class b_2<T> : Iterator<T> {

    private var f: T? = null
    private var e: q0_2 = q0_2.NotReady

    private fun d(): Boolean {
        // This is set to Failed before a() runs. If a() throws, or supplies nothing and does not
        // finish, the state stays Failed, and any later hasNext fails its require.
        e = q0_2.Failed
        a()
        return e == q0_2.Ready
    }

    protected fun b() {
        e = q0_2.Done
    }

    protected fun c(f: T) {
        this.f = f
        this.e = q0_2.Ready
    }

    // Implementations call c(value) to supply the next element or b() to finish
    protected abstract fun a()

    override fun hasNext(): Boolean {
        require(e != q0_2.Failed)
        return when (e) {
            q0_2.Done -> false
            q0_2.Ready -> true
            else -> d()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        e = q0_2.NotReady

        @Suppress("UNCHECKED_CAST")
        return f as T
    }

    public fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
