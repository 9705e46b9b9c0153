/*
 * Immutable value pairing a cash register's name with an address and a port number.
 */
package app.order

data class CashRegister(val name: String,
                        val address: String,
                        val port: Int)
