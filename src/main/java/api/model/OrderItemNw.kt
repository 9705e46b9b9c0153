package api.model

import java.math.BigDecimal

/**
 * Represents an item in an order.
 *
 * @property id The unique identifier for the item.
 * @property quantity The quantity of the item.
 * @property idMenuCourse The ID of the menu course associated with the item.
 * @property menu Indicates if the item is a menu.
 * @property updated Indicates if the item has been updated.
 * @property menuNumber The menu number associated with the item.
 * @property multiplier The multiplier for the item.
 * @property weight The weight of the item.
 * @property paidQuantity The quantity that has been paid.
 * @property live Indicates if the item is live.
 * @property price The price of the item.
 * @property idSku The SKU ID of the item.
 * @property course The course number associated with the item.
 * @property idSalesMode The sales mode ID associated with the item.
 * @property idUser The user ID associated with the item.
 * @property menuEntriesOrderItems Order items of the menu entries.
 * @property orderItemOptionValues List of option values associated with the item.
 * @property preparedQuantity The quantity that has been prepared.
 * @property rowNumber The row number of the item in the order.
 * @property note Additional notes for the item.
 * @property variation The variation applied to the item.
 * @property percentageVariation The percentage variation applied to the item.
 * @property variationType The type of variation applied to the item.
 * @property composition Indicates if the item is a composition.
 * @property componentPrice The price of the component.
 * @property idOrderTag The ID of the order tag associated with the item.
 * @property orderTag The order tag associated with the item.
 */
data class OrderItemNw(
    val id: String,
    val quantity: Int,
    val idMenuCourse: String?,
    val menu: Boolean,
    val updated: Boolean,
    val menuNumber: Int?,
    val multiplier: Int?,
    val weight: BigDecimal?,
    val paidQuantity: Int,
    val live: Boolean,
    val price: BigDecimal,
    val idSku: String,
    val course: Int,
    val idSalesMode: String?,
    val idUser: String?,
    val menuEntriesOrderItems: List<OrderItemNw>?,
    val orderItemOptionValues: List<OrderItemOptionValue>?,
    val preparedQuantity: Int,
    val rowNumber: Int,
    val note: String?,
    val variation: BigDecimal?,
    val percentageVariation: BigDecimal?,
    val variationType: String?,
    val composition: Boolean,
    val componentPrice: BigDecimal?,
    val idOrderTag: String?,
    val orderTag: OrderTagNw?
)
