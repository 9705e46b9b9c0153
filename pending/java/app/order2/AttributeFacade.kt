package app.order2

import app.order.Attribute
import data.access.NameSearch
import util.rx.FlowableResult

class AttributeFacade(
    private val attributeRepository: NameSearch
) {
    /**
     * The item id is used as the name for searchByName and is not filtered further.
     */
    fun fetchAttributes(idItem: String): FlowableResult<List<Attribute>> {
        return attributeRepository.searchByName(idItem)
    }
}
