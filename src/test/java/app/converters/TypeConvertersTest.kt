/*
 * Checks that TypeConverters turns values into stored strings and back without loss: payment types
 * and whole payments through JSON, decimals and enums through plain strings. Null passes through
 * as null, and an enum name that matches no constant makes the read throw.
 */
package app.converters

import app.db.OrderDb
import app.db.OrderPaymentDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class TypeConvertersTest {
    private val converters = TypeConverters()

    @Test
    fun paymentsGoThroughJsonAndBack() {
        val types = listOf(OrderPaymentDb.PaymentType.CASH, OrderPaymentDb.PaymentType.CREDITCARD)
        assertEquals(types, converters.parseItemList(converters.toJsonList(types)))
        val payment = OrderPaymentDb("P1", "O1", BigDecimal("12.50"), BigDecimal("0.50"), OrderPaymentDb.PaymentType.CASHCARD)
        assertEquals(payment, converters.parseItem(converters.toJson(payment)))
    }

    @Test
    fun decimalsAndEnumsKeepTheirValueAndNullStaysNull() {
        // 1E+3 must come out as "1000", so a decimal is stored in plain digits rather than
        // exponent notation.
        assertEquals("1000", converters.bigDecimalToString(BigDecimal("1E+3")))
        assertEquals(BigDecimal("12.50"), converters.parseBigDecimal("12.50"))
        assertEquals(OrderDb.TicketStatus.values()[0], converters.parseTicketStatus(converters.ticketStatusToString(OrderDb.TicketStatus.values()[0])))
        // A null column reads back as null rather than as a default status.
        assertNull(converters.parseOrderStatus(null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnknownStoredEnumFailsTheRead() {
        // The read throws IllegalArgumentException here instead of returning null for an unknown
        // name.
        converters.parseOrderStatus("NOT_A_STATUS")
    }
}
