/*
 * Exposes the stored currency as a status source. The chain starts from currencyDao.getCurrency()
 * with databaseScheduler, gives g an ItemNotFoundException("not exists") wrapped by r_2.f, and
 * converts the row with toCurrency.
 */
package app.repository

import app.dao.CurrencyDao
import app.db.CurrencyDb
import app.error.ItemNotFoundException
import app.order.Currency
import data.access.StatusSource
import io.reactivex.Scheduler
import h5.r_2

class CurrencyRepositoryImpl(
    private val databaseScheduler: Scheduler,
    private val currencyDao: CurrencyDao,
) : StatusSource {

    /**
     * Every call builds a fresh chain from currencyDao.getCurrency(); nothing is cached.
     */
    override fun getCurrency(): r_2<Currency> =
        currencyDao.getCurrency()
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("not exists")))
            .m(::toCurrency)

    /**
     * Only the code and decimals fields of the row reach the Currency.
     */
    private fun toCurrency(currencyDb: CurrencyDb): Currency {
        return Currency(currencyDb.code, currencyDb.decimals)
    }
}
