/*
 * Lists MenuEntry2 values, saves one, and reads a single one back.
 */
package data.access

import app.order.MenuEntry2
import h5.r_2
import h5.l_2
import h5.a_2

interface ScheduleService {
    fun listSchedules(): l_2<MenuEntry2>
    fun saveSchedule(menu: MenuEntry2): a_2
    fun getSchedule(): r_2<MenuEntry2>
}
