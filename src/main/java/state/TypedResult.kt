/*
 * Generic form of the untyped result states: Loading, Error and Success each keep an untyped
 * input, and only Success also carries a payload of type T; factories return the base type with T
 * given or inferred by the caller.
 */
package state

sealed class TypedResult<T> {

    companion object {
        fun <T> loading(input : Any?) : TypedResult<T> {
            return Loading<T>(input)
        }

        fun <T> error(throwable: Throwable, input: Any?) : TypedResult<T> {
            return Error<T>(throwable = throwable, input = input)
        }

        fun <T> success(data: T, input: Any?) : TypedResult<T> {
            return Success<T>(data = data, input = input)
        }
    }

    data class Loading<T>(
        val input : Any?
    ): TypedResult<T>()

    data class Error<T>(
        val throwable : Throwable,
        val input : Any?
    ): TypedResult<T>()

    data class Success<T>(
        val data: T,
        val input : Any?
    ): TypedResult<T>()
}
