/*
 * Sales mode with id, description and an optional, nullable tax rate.
 */
package app.order

import java.math.BigDecimal

data class SalesMode(val id: String, val description: String, val taxRate: BigDecimal?)
