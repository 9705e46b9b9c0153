/*
 * Holds one course pick: its id, multiplier, item and optional price.
 */
package app.order

import java.math.BigDecimal

data class CourseChoice(
    val idCourse: String,
    val multiplier: Int,
    val item: Item,
    val price: BigDecimal?
)
