/*
 * Builds the products, orders and users that the order tests share. Everything is in EUR, every
 * product belongs to order o1 and every order carries a 2.50 cover charge. Only the values a test
 * varies are parameters and the rest are fixed, so changing a fixed value here changes the numbers
 * expected in BillTest, OrderLineTest, PriceAndStockTest and OrderItemAdapterTest.
 */
package app.order

import java.math.BigDecimal

val EUR = Currency("EUR", 2)

/**
 * The name equals the id, and each permission's id is its name with the prefix p-.
 */
fun user(id: String, vararg permissions: String) =
    User(id, id, false, permissions.map { Permission("p-$it", it) })

/**
 * The id is "p-" plus the price, so two products with the same price share an id. A weight also
 * turns on the boolean that follows the description.
 */
internal fun product(
    price: String, quantity: Int = 1, paidQuantity: Int = 0, live: Boolean = true, variation: String? = null,
    modifiers: List<OrderItemModifierValue>? = null, weight: String? = null, idUser: String = "u1", course: Int = 1,
    rowNumber: Int = 1
) = ImmutableProduct(
    "p-$price", null, idUser, "o1", "s1", "Pasta", weight != null, null, quantity, paidQuantity, 0, course, rowNumber, null,
    modifiers, BigDecimal(price), EUR, weight?.let(::BigDecimal), live, false, false, variation?.let(::BigDecimal),
    null, null, false, null, null
)

/**
 * The default user u1 matches the default idUser of product, so lines belong to the order's owner
 * unless a test says otherwise.
 */
fun order(
    lines: List<OrderLine> = emptyList(), amount: String = "0", seatsBusy: Int = 0, paidCovers: Int = 0,
    amountVariation: String? = null, percentageVariation: String? = null, user: User? = user("u1")
) = ImmutableOrder(
    "o1", null, "A1", user, CoverCharge("c1", "Coperto", BigDecimal("2.50")), null, EUR, false, seatsBusy, null,
    null, Bill.TableStatus.SERVED, Bill.ProcessingStatus.PROCESSED, null, BigDecimal(amount), null, null, null, null,
    paidCovers, 1, lines, emptyList(), 0, 0, null, amountVariation?.let(::BigDecimal),
    percentageVariation?.let(::BigDecimal), null, null, null, null, null, null
)
