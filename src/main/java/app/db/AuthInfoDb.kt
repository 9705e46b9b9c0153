/*
 * Holds a user id and session token; unique defaults to zero when omitted.
 */
package app.db

data class AuthInfoDb(
    val idUser: String,
    val sessionToken: String,
    val unique: Int = 0,
)
