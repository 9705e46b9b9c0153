/*
 * Lists SalesMode values or finds an optional one by nullable name.
 */
package data.access

import app.order.SalesMode
import app.util.Optional
import h5.r_2

interface PageRepository {
    fun findPageByName(name: String?): r_2<Optional<SalesMode>>
    fun listPages(): r_2<List<SalesMode>>
}
