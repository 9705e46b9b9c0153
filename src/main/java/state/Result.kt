/*
 * Represents an untyped operation state as Loading, Error or Success, each carrying an optional
 * input value; the companion factories return the base type, so callers can match every case with
 * an exhaustive when.
 */
package state

sealed class Result {

    companion object {
        fun loading(input : Any? = null) : Result {
            return Loading(input)
        }

        fun error(throwable: Throwable, input: Any? = null) : Result {
            return Error(throwable = throwable, input = input)
        }

        fun success(input: Any?) : Result {
            return Success(input = input)
        }
    }

    data class Loading(
        val input : Any?
    ) : Result()

    data class Error(
        val throwable : Throwable,
        val input : Any?
    ) : Result()

    data class Success(
        val input : Any?
    ) : Result()

}
