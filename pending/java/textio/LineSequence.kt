/*
 * Turns a BufferedReader into a lazy Sequence of its lines. hasNext reads one line only when none
 * is cached, and stops for good once readLine returns null. The reader is never closed here.
 */
package textio

import java.io.BufferedReader

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator() = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }
    }
}
