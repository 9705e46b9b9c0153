/*
 * Returns a new random UUID string on every call.
 */
package app.util

import java.util.UUID

object RandomIdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
