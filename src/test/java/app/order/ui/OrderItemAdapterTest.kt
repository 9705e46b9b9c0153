/*
 * Checks the order in which OrderItemAdapter lists an order's lines, without any screen behind it.
 * The listener is a java.lang.reflect.Proxy that answers every call with null, and lines are told
 * apart in the result by their price.
 */
package app.order.ui

import android.app.Application
import app.order.order
import app.order.product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderItemAdapterTest {
    /**
     * Any interface method returning a primitive would throw if called, since the proxy returns
     * null.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderItemAdapter.Listener::class.java)) { _, _, _ -> null }
        as OrderItemAdapter.Listener

    @Test
    fun theOrdersLinesAreListedByCourseThenByRowNumber() {
        val adapter = OrderItemAdapter(listener)
        // Course 10 sorts after course 2, and row 10 after row 2, so both compare as numbers.
        adapter.buildItems(order(listOf(product("1.00", course = 10), product("2.00", course = 2, rowNumber = 10),
            product("3.00", course = 2, rowNumber = 2))), emptyList())
        // filterIsInstance keeps only rows that show an order line and drops the adapter's other
        // row types.
        assertEquals(listOf("3.00", "2.00", "1.00"),
            adapter.items.filterIsInstance<OrderItemAdapter.OrderItemType>().map { it.orderItem.price.toPlainString() })
    }
}
