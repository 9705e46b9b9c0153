/*
 * Wraps a single session token string and carries no other session data.
 */
package api.model

data class SessionNw(
    val sessionToken: String
)
