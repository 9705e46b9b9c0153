/*
 * Holds a possibly null value behind a private constructor. of and absent create instances, get
 * throws IllegalStateException when nothing is held, and of(null) is not present.
 */
package app.util

/**
 * Wrapper around a nullable value.
 */
class Optional<T> private constructor(private val value: T?) {
    val isPresent: Boolean
        get() = value != null

    fun orNull(): T? {
        return value
    }

    fun get(): T {
        return value ?: throw IllegalStateException("absent value")
    }

    companion object {
        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }

        fun <T> absent(): Optional<T> {
            return Optional(null)
        }
    }
}
