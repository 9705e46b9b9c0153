/*
 * Searches Attribute values by a name query, returning a list.
 */
package data.access

import app.order.Attribute
import h5.r_2

interface NameSearch {
    fun searchByName(query: String): r_2<List<Attribute>>
}
