/*
 * Immutable pair of a user id and a session token.
 */
package app.order

data class AuthInfo(val idUser: String, val sessionToken: String)
