/*
 * Data class that holds a cash register's name, address and port.
 */
package app.cashregister

data class CashRegisterNw (
        val name: String,
        val address: String,
        val port: Int
)
