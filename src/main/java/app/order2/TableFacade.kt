/*
 * Returns the tables matching an optional query, taken directly from the user repository.
 */
package app.order2

import app.order.NamedItem
import data.access.UserRepository
import h5.r_2

class TableFacade(
    private val tableRepository: UserRepository,
) {
    fun fetchTables(query: String?): r_2<List<NamedItem>> {
        return tableRepository.listUsers(query)
    }
}
