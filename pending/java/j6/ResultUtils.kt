package j6

/**
 * Creates an instance of internal marker [Result.Failure] class.
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Throws the exception if the result is failure.
 */
@PublishedApi
internal fun Any?.throwOnFailure() {
    // A success value returns normally; only the Failure marker throws its exception.
    if (this is Result.Failure) throw exception
}
