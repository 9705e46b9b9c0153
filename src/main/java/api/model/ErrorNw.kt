/*
 * Holds an error as an integer code paired with a message.
 */
package api.model

data class ErrorNw(
    val errorCode: Int,
    val errorMsg: String
)
