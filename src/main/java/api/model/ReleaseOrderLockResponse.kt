/*
 * Reports which lock ids were released and which were not, as two non-null lists.
 */
package api.model

data class ReleaseOrderLockResponse(
    val releasedLocks: List<String>,
    val unreleasedLocks: List<String>,
) {
    override fun toString(): String =
        "ReleaseOrderLockResponseNw(releasedLocks=$releasedLocks, unreleasedLocks=$unreleasedLocks)"
}
