/*
 * Stores the current menu entry in menuEntrySubject and takes a lock on this store for each
 * access; listSchedules builds menuEntryObservable once and reuses it.
 */
package app.repository

import app.order.MenuEntry2
import data.access.ScheduleService
import h5.l_2
import h5.r_2

class CurrentMenuEntryStore : ScheduleService {

    private var menuEntrySubject = g6.a_2.N<MenuEntry2>()
    private var menuEntryObservable: l_2<MenuEntry2>? = null

    override fun listSchedules(): l_2<MenuEntry2> = synchronized(this) {
        if (menuEntryObservable == null) {
            menuEntryObservable = menuEntrySubject
                .h { resetMenuEntrySubject() }
                .F()
                .E(1)
                .M()
        }
        menuEntryObservable!!
    }

    override fun saveSchedule(menuEntry: MenuEntry2): h5.a_2 = h5.a_2.l {
        synchronized(this) { menuEntrySubject.d(menuEntry) }
    }

    override fun getSchedule(): r_2<MenuEntry2> = r_2.k {
        synchronized(this) {
            menuEntrySubject.P()
                ?: throw RuntimeException("current menuEntry not initialized")
        }
    }

    /**
     * Swapping in a new subject and nulling menuEntryObservable makes the next listSchedules build
     * a new chain and getSchedule read the new subject.
     */
    private fun resetMenuEntrySubject() = synchronized(this) {
        menuEntrySubject.a()
        menuEntrySubject = g6.a_2.N()
        menuEntryObservable = null
    }
}
