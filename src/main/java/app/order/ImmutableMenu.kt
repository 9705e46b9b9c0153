package app.order

import android.content.Context
import app.error.InvalidCourseValueException
import app.error.InvalidPriceValueException
import app.error.InvalidQuantityValueException
import java.math.BigDecimal

/**
 * Data class equality uses BigDecimal.equals, so a price of 1.0 and one of 1.00 make unequal
 * menus.
 */
data class ImmutableMenu(
    override val id: String,
    override val idSalesMode: String?,
    override val idUser: String?,
    override val idOrder: String,
    override val idSku: String,
    override val description: String,
    override val idStockStatus: String?,
    override val quantity: Int,
    override val paidQuantity: Int,
    override val preparedQuantity: Int,
    override val course: Int,
    override val rowNumber: Int,
    override val note: String?,
    override val modifierValueList: List<OrderItemModifierValue>?,
    override val price: BigDecimal,
    override val currency: Currency,
    override val menuNumber: Int,
    override val menuEntries: List<MenuEntry2>,
    override val outgoingMovementList: List<OutgoingMovement>,
    override val live: Boolean,
    override val created: Boolean,
    override val updated: Boolean,
    override val variation: BigDecimal?,
    override val percentageVariation: BigDecimal?,
    override val variationType: String?,
    override val composition: Boolean,
    override val componentPrice: BigDecimal? = null,
    override val orderTag: OrderTag?
) : OrderProduct {
    /**
     * Modelo de dominio de la clase Menu
     *
     * @property id Identificador del menu
     * @property description Descripción del menu
     * @property quantity Número de unidades
     * @property note Nota del menú
     * @property price Precio del menú
     * @property percentageVariation Variación del precio en porcentaje
     */

    init {
        // Checks run once at construction, so every instance keeps them. The course field must be
        // zero unless composition is true.
        if (!this.composition && this.course != 0) throw InvalidCourseValueException("course must be zero")
        // This reads the quantity field, not paidQuantity.
        if (this.quantity < 0) throw InvalidQuantityValueException("quantity can't be negative")
        // Comparison uses compareTo, which ignores scale: 0.00 passes, -0.01 throws.
        if (this.price < BigDecimal.ZERO) throw InvalidPriceValueException("price can't be negative")

    }
}
