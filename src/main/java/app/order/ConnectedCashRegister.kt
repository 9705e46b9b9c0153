package app.order

/**
 * Connected cash register.
 */
data class ConnectedCashRegister(
    val id: Int,
    val name: String,
    val address: String,
    val port: Int,
    val cnSalesPointName: String
)
