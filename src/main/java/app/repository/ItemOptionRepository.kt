/*
 * Looks up an item by id and builds its attributes from option and option-value bindings attached
 * either to the item itself or to its category. loadItemOptions runs four DAO queries, each
 * chained with the database scheduler, and r_2.A combines their four lists into
 * mergeOptionBindings. The merge lets item bindings take precedence over category bindings and
 * orders options by binding position. Values are ordered by their own position, and the database
 * rows are converted into domain types.
 */
package app.repository

import app.booking.OptionSet
import app.booking.OptionValueSet
import app.dao.ItemDao
import app.dao.OptionBindingDao
import app.dao.OptionValueBindingDao
import app.db.ItemDb
import app.error.ItemNotFoundException
import app.order.Attribute
import app.order.AttributeValue
import app.order.Option
import app.order.OptionValue
import data.access.NameSearch
import io.reactivex.Scheduler
import h5.r_2

class ItemOptionRepository(
    private val databaseScheduler: Scheduler,
    private val optionBindingDao: OptionBindingDao,
    private val optionValueBindingDao: OptionValueBindingDao,
    private val itemDao: ItemDao,
) : NameSearch {

    private fun loadItemOptions(item: ItemDb): r_2<List<Attribute>> {
        return r_2.A(
            optionBindingDao.getFeatureBindingsByItem(item.id).u(databaseScheduler),
            optionBindingDao.getFeatureBindingsByCategory(item.idCategory).u(databaseScheduler),
            optionValueBindingDao.optionValueBindingsByItem(item.id).u(databaseScheduler),
            optionValueBindingDao.optionValueBindingsByCategory(item.idCategory).u(databaseScheduler)
        ) { itemOptionBindingList: List<OptionSet>,
            categoryOptionBindingList: List<OptionSet>,
            itemOptionValueBindingList: List<OptionValueSet>,
            categoryOptionValueBindingList: List<OptionValueSet> ->
            mergeOptionBindings(
                itemOptionBindingList,
                categoryOptionBindingList,
                itemOptionValueBindingList,
                categoryOptionValueBindingList
            )
        }
    }

    // Item bindings override category bindings of the same option or option value
    private fun mergeOptionBindings(
        itemOptionBindingList: List<OptionSet>,
        categoryOptionBindingList: List<OptionSet>,
        itemOptionValueBindingList: List<OptionValueSet>,
        categoryOptionValueBindingList: List<OptionValueSet>,
    ): List<Attribute> {
        // The map is keyed by idOption from the item's own bindings, so category bindings for
        // those options are dropped below. For example, item options 1 and 3 with category options
        // 1 and 2 give the item's 1, then 3, then the category's 2, before sorting.
        val categoryBindingByOption = itemOptionBindingList
            .associateBy { it.optionBinding.idOption }
        // sortedBy is stable, so bindings with equal positions keep item-first order.
        val optionBindingList = itemOptionBindingList.plus(categoryOptionBindingList
            .filterNot {
                categoryBindingByOption.containsKey(it.optionBinding.idOption)
            })
            .sortedBy { it.optionBinding.position }
        // The same precedence applies to option values, keyed by idOptionValue.
        val categoryBindingValueByOptionValue = itemOptionValueBindingList
            .associateBy { it.optionValueBinding.idOptionValue }
        val optionValueBindingList = itemOptionValueBindingList.plus(categoryOptionValueBindingList
            .filterNot {
                categoryBindingValueByOptionValue.containsKey(it.optionValueBinding.idOptionValue)
            })
        // Values are grouped by the idOption of their first option-value row; first() throws
        // NoSuchElementException when that list is empty.
        val optionValuesByIdOption = optionValueBindingList
            .groupBy { it.optionValue.first().idOption }

        // An option with no matching values gets an empty value list through orEmpty rather than
        // failing.
        return optionBindingList.map {
            val option = it.option.first()
            Attribute(
                it.optionBinding.id,
                it.optionBinding.position,
                Option(option.id, option.description),
                optionValuesByIdOption[it.optionBinding.idOption].orEmpty()
                    .sortedBy { b -> b.optionValue.first().position }
                    .map { o ->
                        AttributeValue(
                            o.optionValueBinding.id,
                            OptionValue(
                                o.optionValue.first().id,
                                o.optionValue.first().idOption,
                                o.optionValue.first().value,
                                OptionValue.OptionValueType.valueOf(
                                    o.optionValue.first().valueType.toString()
                                ),
                                o.optionValue.first().position
                            )
                        )
                    }
            )
        }
    }

    /**
     * The argument is used as the item id in itemDao.item; h then feeds the loaded ItemDb into
     * loadItemOptions.
     */
    override fun searchByName(idItem: String): r_2<List<Attribute>> {
        return itemDao
            .item(idItem)
            .f(databaseScheduler)
            .g(r_2.f(ItemNotFoundException("idItem not found")))
            .h { loadItemOptions(it) }
    }
}
