/*
 * Display data for one connected cash register and its user.
 */
package app.ui.model

data class ConnectedCashRegisterUi(
    val id: Int,
    val name: String,
    val address: String,
    val cnSalesPointName: String,
    val user: String
)
