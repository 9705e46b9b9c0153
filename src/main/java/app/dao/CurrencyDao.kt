/*
 * Stores CurrencyDb rows and reads one nullable CurrencyDb with no key.
 */
package app.dao

import app.db.CurrencyDb
import h5.i_2

abstract class CurrencyDao: BaseDao<CurrencyDb>() {

    abstract fun getCurrency(): i_2<CurrencyDb?>
}
