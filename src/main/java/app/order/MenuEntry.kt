/*
 * Holds one menu entry line of an order as a data class implementing MenuEntry2, with its ids,
 * quantities, course, pricing, variation and composition fields. All properties are val, and
 * construction checks course and quantity in an init block, throwing a domain exception rather
 * than producing an entry with invalid values.
 */
package app.order

import app.error.InvalidCourseValueException
import app.error.InvalidQuantityValueException
import java.math.BigDecimal

data class ImmutableMenuEntry(
    override val id: String,
    override val idSalesMode: String?,
    override val idUser: String?,
    override val idOrder: String,
    override val idSku: String,
    override val description: String,
    override val soldByWeight: Boolean,
    override val idStockStatus: String?,
    override val quantity: Int,
    override val paidQuantity: Int,
    override val preparedQuantity: Int,
    override val course: Int,
    override val rowNumber: Int,
    override val note: String?,
    override val modifierValueList: List<OrderItemModifierValue>?,
    override val idMenuOrderItem: String,
    override val idMenuCourse: String,
    override val multiplier: Int,
    override val weight: BigDecimal?,
    override val price: BigDecimal,
    override val currency: Currency,
    override val live: Boolean,
    override val created: Boolean,
    override val updated: Boolean,
    override val variation: BigDecimal? = null,
    override val percentageVariation: BigDecimal? = null,
    override val variationType: String? = null,
    override val composition: Boolean = false,
    override val componentPrice: BigDecimal?,
    override val inComposition: Boolean,
    override val orderTag: OrderTag?
) : MenuEntry2 {
    /**
     * This runs on every construction, copy() included, so copy(course = 0) throws just as the
     * constructor does. Only course and quantity are checked here; paidQuantity, preparedQuantity
     * and multiplier are taken as given.
     */
    init {
        if (course <= 0) {
            // Course 1 is the lowest accepted value, and 0 fails.
            throw InvalidCourseValueException("course must be positive")
        }
        if (quantity < 0) {
            throw InvalidQuantityValueException("quantity can't be negative")
        }
    }
}
