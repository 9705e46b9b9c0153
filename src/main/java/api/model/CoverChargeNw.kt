/*
 * A cover charge made of an id, a description and a required BigDecimal price.
 */
package api.model

import java.math.BigDecimal

data class CoverChargeNw(
        val id: String,
        val description: String,
        val price: BigDecimal
)
