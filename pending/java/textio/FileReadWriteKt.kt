/*
 * Extension functions that read a whole file as text and write bytes or text to it. Text defaults
 * to UTF-8, and `use` closes each stream it opens.
 */
package textio

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

fun File.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(FileInputStream(this), charset).use { it.readText() }

fun File.writeBytes(array: ByteArray): Unit =
    FileOutputStream(this).use {
        it.write(array)
    }

fun File.writeText(text: String, charset: Charset = Charsets.UTF_8) {
    writeBytes(text.toByteArray(charset))
}
