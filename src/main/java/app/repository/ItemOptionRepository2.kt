/*
 * Builds the modifiers offered for one item, each an option with its selectable values, by merging
 * bindings set on the item with those set on its category. getModifiers reads the item first and
 * then runs four queries: option bindings and option-value bindings, each by item and by category.
 * r_2.A combines their lists so that the merge runs once on all four. An item-level binding
 * replaces the category-level one for the same option or option value.
 */
package app.repository

import app.booking.OptionSet
import app.booking.OptionValueSet
import app.dao.ItemDao
import app.dao.OptionBindingDao
import app.dao.OptionValueBindingDao
import app.db.ItemDb
import app.error.ItemNotFoundException
import app.order.Modifier
import app.order.ModifierValue
import app.order.Option
import app.order.OptionValue
import data.access.ThreadSearch
import io.reactivex.Scheduler
import h5.r_2
import java.util.Locale

class ItemOptionRepository2(
    private val databaseScheduler: Scheduler,
    private val optionBindingDao: OptionBindingDao,
    private val optionValueBindingDao: OptionValueBindingDao,
    private val itemDao: ItemDao
) : ThreadSearch {

    /**
     * Options are merged by idOption and values by idOptionValue: all item rows are kept, and a
     * category row is kept only when the item has none for that id. Example: the item binds O1 and
     * the category binds O1 and O2, so the result has the item's O1 and the category's O2. Values
     * are grouped under the idOption of their first optionValue row. Options come out sorted by
     * binding position, and values by optionValue position.
     */
    override fun getModifiers(idItem: String, search: String?): r_2<List<Modifier>> {
        // An option with no merged values still yields a Modifier with an empty valueList, and the
        // search filter never drops a Modifier, only its values.
        return itemDao
            .item(idItem)
            .f(databaseScheduler)
            .g(
                r_2.f(
                    ItemNotFoundException("idItem not found")
                )
            )
            .h { item: ItemDb ->
                r_2.A(
                    optionBindingDao
                        .getOptionalBindingsByItem(item.id)
                        .u(databaseScheduler),
                    optionBindingDao
                        .getOptionalBindingsByCategory(item.idCategory)
                        .u(databaseScheduler),
                    optionValueBindingDao
                        .optionValueBindingsByItem(item.id)
                        .u(databaseScheduler),
                    optionValueBindingDao
                        .optionValueBindingsByCategory(item.idCategory)
                        .u(databaseScheduler)
                ) { itemOptionBindingList: List<OptionSet>,
                    categoryOptionBindingList: List<OptionSet>,
                    itemOptionValueBindingList: List<OptionValueSet>,
                    categoryOptionValueBindingList: List<OptionValueSet> ->

                    val excludedOptionSetMapByOption = itemOptionBindingList.associateBy { it.optionBinding.idOption }

                    ((itemOptionBindingList + (categoryOptionBindingList.filter { !excludedOptionSetMapByOption.containsKey(it.optionBinding.idOption) }))).let { mergedOptionSet ->
                        val excludedOptionValueSetMapByOptionValue = itemOptionValueBindingList.associateBy { it.optionValueBinding.idOptionValue }

                        (itemOptionValueBindingList + (categoryOptionValueBindingList.filter { !excludedOptionValueSetMapByOptionValue.containsKey(it.optionValueBinding.idOptionValue) }))
                            .groupBy { it.optionValue.first().idOption }
                            .let { mergedOptionValueSetMapByOption ->
                                mergedOptionSet
                                    .sortedBy { it.optionBinding.position }
                                    .map {
                                        // Modifier and ModifierValue ids are binding ids, not
                                        // option or value ids. Price and percentagePrice come from
                                        // the first price row, or are null when there is none.
                                        // first() throws on an empty option or optionValue list,
                                        // and valueOf throws when valueType names no
                                        // OptionValueType constant. Search matches the value
                                        // description as a case-insensitive substring under
                                        // Locale.ROOT. A null search becomes an empty string and
                                        // matches every value; for example, search "Ext" keeps
                                        // "extra cheese".
                                        Modifier(
                                            id = it.optionBinding.id,
                                            position = it.optionBinding.position,
                                            option = Option(
                                                id = it.option.first().id,
                                                description = it.option.first().description
                                            ),
                                            valueList = (mergedOptionValueSetMapByOption[it.optionBinding.idOption] ?: emptyList())
                                                .sortedBy { it.optionValue.first().position }
                                                .map { optionValueSet ->
                                                    ModifierValue(
                                                        id = optionValueSet.optionValueBinding.id,
                                                        price = optionValueSet.price.firstOrNull()?.price,
                                                        percentagePrice = optionValueSet.price.firstOrNull()?.percentagePrice,
                                                        value = OptionValue(
                                                            id = optionValueSet.optionValue.first().id,
                                                            idOption = optionValueSet.optionValue.first().idOption,
                                                            description = optionValueSet.optionValue.first().value,
                                                            type = OptionValue.OptionValueType
                                                                .valueOf(
                                                                    optionValueSet.optionValue.first().valueType.toString()
                                                                ),
                                                            position = optionValueSet.optionValue.first().position.toInt()
                                                        ),
                                                        isDefault = optionValueSet.optionValueBinding.isDefault
                                                    )
                                                }
                                                .filter { it.value.description.lowercase(Locale.ROOT).contains(search?.lowercase(Locale.ROOT) ?: "") }
                                    )
                                }
                            }
                    }
                }
            }
    }
}
