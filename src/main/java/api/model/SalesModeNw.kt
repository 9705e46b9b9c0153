/*
 * Names a sales mode by id and description, with an optional tax rate.
 */
package api.model

import java.math.BigDecimal

data class SalesModeNw(
    val id: String,
    val description: String,
    val taxRate: BigDecimal?
)
