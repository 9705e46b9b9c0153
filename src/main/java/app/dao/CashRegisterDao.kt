package app.dao

import app.db.ConnectedCashRegisterDb
import h5.i_2

abstract class CashRegisterDao: BaseDao<ConnectedCashRegisterDb>() {

    /**
     * Result type is not nullable, unlike the single-row getters in other DAOs.
     */
    abstract fun getAll(): i_2<ConnectedCashRegisterDb>

    abstract fun deleteAll()

    // Clears the table, then stores the given register as the only row.
    open fun replaceAll(data: ConnectedCashRegisterDb) {
        deleteAll()
        if (insertOrIgnore(data) == -1L) {
            update(data)
        }
    }
}
