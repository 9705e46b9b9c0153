package j6

import java.io.Serializable

/**
 * Holds either a successful value of type [T] or a [Failure] with an arbitrary [Throwable] exception.
 *
 * @param T the type of value.
 * @property value the successful value or a [Failure] instance.
 */
@JvmInline
public value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Returns `true` if this instance represents a successful outcome.
     * In this case [isFailure] returns `false`.
     */
    public val isSuccess: Boolean get() = value !is Failure

    /**
     * Returns `true` if this instance represents a failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    public val isFailure: Boolean get() = value is Failure

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or `null`
     * if it is [success][isSuccess].
     */
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Companion object for [Result] class that contains its constructor functions
     * [success] and [failure].
     */
    public companion object {
        /**
         * Returns an instance that encapsulates the given [value] as successful value.
         */
        public inline fun <T> success(value: T): Result<T> =
            Result(value)

        /**
         * Returns an instance that encapsulates the given [exception] as failure.
         */
        public inline fun <T> failure(exception: Throwable): Result<T> =
            Result(createFailure(exception))
    }

    /**
     * A container that hold failure cause.
     */
    public class Failure(
        @JvmField
        public val exception: Throwable
    ) : Serializable {
        /**
         * Failures compare by their wrapped exception, so two Failure wrappers holding equal
         * exceptions are equal, and so are the Results holding them.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        /**
         * Hash comes from the exception to stay consistent with equals.
         */
        override fun hashCode(): Int = exception.hashCode()
        /**
         * Prints the exception inside the wrapper, so a failed Result shows as Failure(...) rather
         * than the bare exception.
         */
        override fun toString(): String = "Failure($exception)"
    }
}
