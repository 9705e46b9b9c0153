package app.repository

import app.dao.CurrencyDao
import app.db.CurrencyDb
import app.error.ItemNotFoundException
import app.order.Currency2
import data.access.StatusSource
import h5.q_2
import h5.r_2

class CurrencyRepositoryImpl(
    private val databaseScheduler: q_2,
    private val currencyDao: CurrencyDao,
) : StatusSource {

    /**
     * A getter, so every read builds a fresh chain from currencyDao.getCurrency(); nothing is cached.
     */
    override val status: r_2<Currency2>
        get() = currencyDao.getCurrency()
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("not exists")))
            .m(::toCurrency)

    /**
     * Only code and decimals are kept.
     */
    private fun toCurrency(currencyDb: CurrencyDb): Currency2 {
        return Currency2(currencyDb.code, currencyDb.decimals)
    }
}
