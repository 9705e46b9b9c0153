/*
 * A cover charge entry with an id, a description and a required price.
 */
package app.order

import java.math.BigDecimal

data class CoverCharge(
    val id: String,
    val description: String,
    val price: BigDecimal
)
