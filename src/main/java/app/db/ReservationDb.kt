/*
 * Holds one reservation; only the id, status, start date and sync time are required, and the other
 * fields may be null.
 */
package app.db

import java.util.Date

data class ReservationDb(
    val id: String,

    val status: ReservationStatus,

    val name: String?,

    val contact: String?,

    val search: String?,

    val note: String?,

    val guests: Int?,

    val startDate: Date,

    val lastSyncTime: Long
) {
    /**
     * Exactly three statuses exist, so a when over this type can be exhaustive without an else
     * branch.
     */
    enum class ReservationStatus { FAR, NEAR, EXPIRED }
}
