/*
 * Iterates an arithmetic progression from first toward last by step: nextInt hands out next and
 * advances it until it returns last, which ends iteration.
 */
package app.range

import kotlin.collections.IntIterator

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val last: Int
    private var hasRemaining: Boolean
    private var next: Int

    init {
        this.last = last
        this.hasRemaining = if (step > 0) first <= last else first >= last
        // When empty, next is parked on last so nextInt throws.
        this.next = if (hasRemaining) first else last
    }

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
