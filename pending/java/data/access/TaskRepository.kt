package data.access

import app.order.Order
import app.order.OrderItemDetail
import app.order.TableStatusQuery
import h5.r_2
import h5.a_2

/**
 * Tasks can be filtered by a TableStatusQuery or by an Order.ProcessingStatus.
 */
interface TaskRepository {
    fun clearTasks(): a_2
    fun listTasks(condition: TableStatusQuery): r_2<List<OrderItemDetail>>
    fun findTask(orderId: String): r_2<OrderItemDetail>
    fun listByStatus(status: Order.ProcessingStatus): r_2<List<OrderItemDetail>>
}
