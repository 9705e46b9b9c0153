package data.access

import app.order.Settings
import h5.r_2
import h5.a_2

/**
 * Saves and lists Settings items through the same repository.
 */
interface ItemRepository {
    fun saveItem(item: Settings): a_2
    fun listItems(): r_2<Settings>
}
