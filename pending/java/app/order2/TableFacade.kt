package app.order2

import app.order.NamedItem
import data.access.UserRepository
import util.rx.FlowableResult

class TableFacade(
    private val tableRepository: UserRepository,
) {
    /**
     * A null query is handed to listUsers as is.
     */
    fun fetchTables(query: String?): FlowableResult<List<NamedItem>> {
        return tableRepository.listUsers(query)
    }
}
