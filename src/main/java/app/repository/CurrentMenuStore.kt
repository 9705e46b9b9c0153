/*
 * Holds the current OrderProduct in menuSubject; saveCurrentMenu writes it and getCurrentMenu
 * reads it under a lock on this store, throwing RuntimeException when menuSubject.P() gives null.
 */
package app.repository

import app.order.OrderProduct
import data.access.TokenService
import h5.l_2
import h5.r_2

class CurrentMenuStore : TokenService {

    private var menuSubject = g6.a_2.N<OrderProduct>()
    private var menuObservable: l_2<OrderProduct>? = null

    override fun getCurrentMenu(): r_2<OrderProduct> = r_2.k {
        synchronized(this) {
            menuSubject.P()
                ?: throw RuntimeException("current menu not initialized")
        }
    }

    /**
     * Every caller gets the same cached menuObservable until resetMenuSubject nulls it; the next
     * call then builds a fresh chain over the replacement subject.
     */
    override fun observeCurrentMenu(): l_2<OrderProduct> = synchronized(this) {
        if (menuObservable == null) {
            menuObservable = menuSubject
                .h { resetMenuSubject() }
                .F()
                .E(1)
                .M()
        }
        menuObservable!!
    }

    override fun saveCurrentMenu(menu: OrderProduct): h5.a_2 = h5.a_2.l {
        synchronized(this) { menuSubject.d(menu) }
    }

    /**
     * Runs from the chain built in observeCurrentMenu. Afterwards getCurrentMenu reads the replacement subject.
     */
    private fun resetMenuSubject() = synchronized(this) {
        menuSubject.a()
        menuSubject = g6.a_2.N()
        menuObservable = null
    }
}
