/*
 * Turns UI table queries and fixed ticket statuses into TaskRepository lookups and returns their
 * results.
 */
package app.order2

import app.order.Bill
import app.order.OrderItemDetail
import app.order.TableStatusListQuery
import app.ui.model.TableStatusListQueryUi
import data.access.TaskRepository
import h5.r_2

class TableStatusManager(
    private val tableStatusRepository: TaskRepository,
) {
    fun getAllTables() = tableStatusRepository.syncTablesStatus()

    fun getInvalidTables() = tableStatusRepository.findTablesByTicketStatus(Bill.ProcessingStatus.INVALID)

    /**
     * The UI owner value is mapped to TableOwnerFilter by name, so valueOf throws for a name with
     * no constant; a null room passes a null room id.
     */
    fun getTablesByQuery(queryInfo: TableStatusListQueryUi) =
        tableStatusRepository.findTables(
            TableStatusListQuery(
                TableStatusListQuery.TableOwnerFilter.valueOf(queryInfo.owner.toString()),
                queryInfo.room?.id,
                queryInfo.sort,
                queryInfo.name,
            ),
        )

    /**
     * Joins the PENDING and UPDATED results with a + b, pending first; an entry found by both
     * lookups appears twice.
     */
    fun getPendingAndUpdatedTables(): r_2<List<OrderItemDetail>> {
        return r_2.C(
            tableStatusRepository.findTablesByTicketStatus(Bill.ProcessingStatus.PENDING),
            tableStatusRepository.findTablesByTicketStatus(Bill.ProcessingStatus.UPDATED),
        ) { a, b ->
            a + b
        }
    }
}
