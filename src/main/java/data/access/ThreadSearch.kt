package data.access

import app.order.Modifier
import h5.r_2

/**
 * Takes the item id and a search that may be null; returns a list of Modifier values.
 */
interface ThreadSearch {
    fun getModifiers(idItem: String, search: String?): r_2<List<Modifier>>
}
