/*
 * Walks an array by index through a private iterator that is reachable only through the iterator
 * function.
 */
package util.kotlin.runtime

private class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    /**
     * On a read past the end, the index is stepped back so that every later call fails the same
     * way.
     */
    override fun next() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
