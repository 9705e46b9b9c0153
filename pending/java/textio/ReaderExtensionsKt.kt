/*
 * Reader helpers. copyTo moves chars through a fixed buffer into a Writer until read returns -1,
 * and returns the count. readText collects that copy in a StringWriter. lines wraps LineSequence
 * with constrainOnce, so a second iteration throws IllegalStateException.
 */
package textio

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

private const val DEFAULT_BUFFER_SIZE = 8 * 1024

fun Reader.copyTo(out: java.io.Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun BufferedReader.lines(): Sequence<String> = LineSequence(this).constrainOnce()

fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
