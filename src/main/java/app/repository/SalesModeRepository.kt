/*
 * Reads sales modes from the DAO and maps each SalesModeDb to a SalesMode made of its id,
 * description and tax rate. findPageByName answers a null name with an absent Optional without
 * querying. Otherwise it queries by that name, wraps a found row with Optional.of and passes any
 * Throwable to absentOnError, which also yields absent. listPages maps the whole query list.
 */
package app.repository

import app.dao.SalesModeDao
import app.db.SalesModeDb
import app.error.ItemNotFoundException
import app.order.SalesMode
import app.util.Optional
import data.access.PageRepository
import io.reactivex.Scheduler
import h5.r_2

class SalesModeRepository(
    private val databaseScheduler: Scheduler,
    private val salesModeDao: SalesModeDao,
) : PageRepository {

    private fun findPageByNameMapper(list: List<SalesModeDb>): List<SalesMode> {
        return list.map {
            it.toSalesMode()
        }
    }

    private fun toOptionalSalesMode(it: SalesModeDb): Optional<SalesMode> {
        return Optional.of(it.toSalesMode())
    }

    /**
     * The cause is discarded, so callers cannot tell a missing sales mode from any other error.
     */
    private fun absentOnError(it: Throwable): Optional<SalesMode> {
        return Optional.absent()
    }

    private fun SalesModeDb.toSalesMode(): SalesMode {
        return SalesMode(id, description, taxRate)
    }

    override fun findPageByName(name: String?): r_2<Optional<SalesMode>> {
        // A null name skips the DAO entirely and returns an absent Optional at once.
        return if (name == null) {
            r_2.l(Optional.absent())
        } else {
            salesModeDao
                .salesMode(name)
                .f(databaseScheduler)
                .g(r_2.f(ItemNotFoundException("idSalesMode not found")))
                .m { toOptionalSalesMode(it) }
                .p { absentOnError(it) }
        }
    }

    /**
     * The list query is chained with the database scheduler; an empty list maps to an empty list.
     */
    override fun listPages(): r_2<List<SalesMode>> {
        return salesModeDao
            .salesModeList()
            .u(databaseScheduler)
            .m { findPageByNameMapper(it) }
    }
}
