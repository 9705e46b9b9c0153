/*
 * A course choice with an id and multiplier, plus optional item, category and price.
 */
package api.model

import java.math.BigDecimal

data class CourseChoiceNw(val id: String, val multiplier: Int, val idItem: String?, val idCategory: String?, val price: BigDecimal?)
