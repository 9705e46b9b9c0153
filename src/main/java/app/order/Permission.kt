/*
 * Pairs a private id with a permission string; two instances are equal only when both strings
 * match, and hashCode combines the same two strings so it stays consistent with equals.
 */
package app.order

class Permission(
        private val id: String,
        val permission: String) {

    companion object {}

    override fun toString(): String {
        return "Permission(id=" + this.id + ", permission=" + this.permission + ")"
    }

    override fun hashCode(): Int {
        return this.id.hashCode() * 31 + this.permission.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Permission) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        return this.permission == other.permission
    }
}
