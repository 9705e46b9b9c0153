package app.order

/**
 * The counts behind the tables screen's notification badge: unread messages, and orders updated,
 * pending and invalid.
 */
data class BadgeCounts(
    val messages: Int,
    val pendingBills: Int,
    val pendingOrders: Int,
    val errorOrders: Int
)
