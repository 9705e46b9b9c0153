/*
 * Holds a user's name, password-required flag and list of permissions.
 */
package app.order

data class User(
    val id: String,
    val username: String,
    val isPasswordRequired: Boolean,
    val permissionList: List<Permission>
)
