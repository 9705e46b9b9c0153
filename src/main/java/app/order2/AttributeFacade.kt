/*
 * Returns the attributes for an item by searching the NameSearch repository by name.
 */
package app.order2

import app.order.Attribute
import data.access.NameSearch
import h5.r_2

class AttributeFacade(
    private val attributeRepository: NameSearch
) {
    fun fetchAttributes(idItem: String): r_2<List<Attribute>> {
        return attributeRepository.searchByName(idItem)
    }
}
