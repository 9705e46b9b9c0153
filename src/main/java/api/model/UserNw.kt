package api.model

/**
 * Represents a user with associated permissions.
 *
 * @property id The unique identifier for the user.
 * @property username The username of the user.
 * @property passwordRequired Indicates if a password is required for the user.
 * @property permissions List of permissions assigned to the user.
 */
data class UserNw(
    val id: String,
    val username: String,
    val passwordRequired: Boolean,
    val permissions: List<PermissionNw>?
)
