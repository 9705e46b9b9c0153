package api.model

/**
 * A user's permission as the cash register sends it.
 */
data class PermissionNw(val id: String, val permission: String)
