/*
 * Builds a reactive Config from the DAO's config query. The query result is chained with the
 * database scheduler and an r_2 wrapping ItemNotFoundException, and then each ConfigDb row is
 * mapped to Config through mapConfigEntry.
 */
package app.repository

import app.dao.ConfigDao
import app.db.ConfigDb
import app.error.ItemNotFoundException
import app.order.Config
import app.order.OrderPayment.PaymentType
import data.access.ConfigSource
import io.reactivex.Scheduler
import h5.r_2

class ConfigRepository(
    private val databaseScheduler: Scheduler,
    private val configDao: ConfigDao,
) : ConfigSource {

    private fun mapConfigEntry(it: ConfigDb): Config {
        return it.toConfig()
    }

    /**
     * Fields go to Config by position, so their order must match its constructor. Payment types
     * are matched by name: a null list stays null, and a stored name that matches no PaymentType
     * makes valueOf throw IllegalArgumentException.
     */
    private fun ConfigDb.toConfig() = Config(
        salesModeDepartment,
        idCurrentSalesMode,
        cnAlwaysShowStock,
        paymentsVisibility?.map { PaymentType.valueOf(it.toString()) },
        debitCardEnabled,
        subAccountsEnabled,
        resetResearchOnProductAdd,
        pmsEnabled
    )

    override fun getConfig(): r_2<Config> {
        return configDao.config()
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("not exists")))
            .m {
                mapConfigEntry(it)
            }
    }
}
