package data.access

import app.order.Bill
import app.order.OrderItemDetail
import app.order.TableStatusListQuery
import h5.r_2
import h5.a_2

/**
 * Tables can be filtered by a TableStatusListQuery or by a Bill.ProcessingStatus.
 */
interface TaskRepository {
    fun syncTablesStatus(): a_2
    fun findTables(query: TableStatusListQuery): r_2<List<OrderItemDetail>>
    fun findTable(idTable: String): r_2<OrderItemDetail>
    fun findTablesByTicketStatus(status: Bill.ProcessingStatus): r_2<List<OrderItemDetail>>
}
