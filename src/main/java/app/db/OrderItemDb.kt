/*
 * Holds one order line as an immutable value, with string ids linking it to its SKU and order and,
 * optionally, to a parent menu item, course and tag, alongside quantities, price and variation
 * amounts, and sync flags.
 */
package app.db

import java.math.BigDecimal

/**
 * As a data class, equals and hashCode compare every declared property, so two items differing
 * only in lastSyncTime are unequal; use copy() to change a field.
 */
data class OrderItemDb(
    val id: String,
    val idSku: String,
    val idSalesMode: String?,
    val idUser: String?,
    val idOrder: String,
    val idMenuOrderItem: String?,
    val idMenuCourse: String?,
    val idOrderTag: String?,
    val quantity: Int,
    val menu: Boolean,
    val updated: Boolean,
    val menuNumber: Int?,
    val multiplier: Int?,
    val weight: BigDecimal?,
    val paidQuantity: Int,
    val live: Boolean,
    val price: BigDecimal,
    val course: Int,
    val preparedQuantity: Int,
    val rowNumber: Int,
    val note: String?,
    val created: Boolean,
    val lastSyncTime: Long,
    val variation: BigDecimal?,
    val percentageVariation: BigDecimal?,
    val variationType: String?,
    val composition: Boolean,
    val componentPrice: BigDecimal?
)
