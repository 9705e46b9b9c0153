/*
 * Keeps connected cash register details in connectedCashRegisterDao, converting between
 * ConnectedCashRegisterDb rows and ConnectedCashRegister by copying id, name, address, port and
 * cnSalesPointName.
 */
package app.repository

import app.dao.CashRegisterDao
import app.db.ConnectedCashRegisterDb
import app.error.ItemNotFoundException
import app.order.ConnectedCashRegister
import data.access.ImageStore
import h5.a_2
import io.reactivex.Scheduler
import h5.r_2

class ConnectedCashRegisterRepository(
    private val databaseScheduler: Scheduler,
    private val connectedCashRegisterDao: CashRegisterDao
) : ImageStore {

    override fun listImages(): r_2<ConnectedCashRegister> = connectedCashRegisterDao.getAll()
        .f(databaseScheduler)
        .g(r_2.f(ItemNotFoundException("not exists")))
        .m {
            ConnectedCashRegister(
                it.id,
                it.name,
                it.address,
                it.port,
                it.cnSalesPointName
            )
        }

    override fun saveImage(connectedCashRegister: ConnectedCashRegister) = a_2.l {
        // replaceAll is given one row built with named arguments, so a new field on either type
        // needs a line here and in the listImages mapping.
        connectedCashRegisterDao.replaceAll(
            ConnectedCashRegisterDb(
                id = connectedCashRegister.id,
                name = connectedCashRegister.name,
                address = connectedCashRegister.address,
                port = connectedCashRegister.port,
                cnSalesPointName = connectedCashRegister.cnSalesPointName
            )
        )
    }.y(databaseScheduler)
}
