package app.order2

import app.order.MenuEntry2
import app.order.ModifierValue
import app.order.MutableMenu
import app.order.OptionValue
import app.order.OrderItemModifierValue
import app.util.RandomIdGenerator
import app.util.asMutableMenu
import app.util.toMutableItem
import data.access.ChangeStore
import data.access.ScheduleService
import data.access.TokenService
import java.math.BigDecimal
import util.rx.RxObservable
import util.rx.RxSingle

class MenuOrderManager(
    private val authInfoRepository: ChangeStore,
    private val currentMenuRepository: TokenService,
    private val currentMenuEntryRepository: ScheduleService,
) {

    fun addModifierValue(modifierValue: ModifierValue): RxSingle {
        // The agent id is read before the current entry. The copy keeps a fixed price of zero
        // whenever percentagePrice is set, and its own percentagePrice is always null. valueOf
        // throws IllegalArgumentException if the type name is not an OptionValueType constant.
        return authInfoRepository
            .listChangeSets()
            .flatMap { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMap { currentMenuEntry ->
                        val currentOrderItemModifierValue = OrderItemModifierValue(
                            id = RandomIdGenerator.instance.generateId(),
                            idOrderItem = currentMenuEntry.id,
                            price =
                            if (modifierValue.percentagePrice != null) BigDecimal.ZERO
                            else modifierValue.price,
                            value = OptionValue(
                                id = modifierValue.value.id,
                                idOption = modifierValue.value.idOption,
                                description = modifierValue.value.description,
                                type = OptionValue.OptionValueType
                                    .valueOf(modifierValue.value.type.toString()),
                                position = modifierValue.value.position
                            ),
                            percentagePrice = null
                        )
                        // A null modifier list is treated as empty, so the first modifier starts a
                        // new list.
                        val currentModifierValueList =
                            currentMenuEntry.modifierValues ?: emptyList()
                        val existingModifierValue = currentModifierValueList
                            .firstOrNull {
                                // Duplicates are matched on value id and type, not on the
                                // generated id, which is new on every call.
                                it.value.id == modifierValue.value.id &&
                                        it.value.type == modifierValue.value.type
                            }

                        // When a match already exists, nothing is saved and the result is
                        // RxSingle.empty().
                        if (existingModifierValue == null) {
                            val newMenuEntry = currentMenuEntry.toMutableItem()
                            newMenuEntry.setModifiers(
                                modifierValues = currentModifierValueList
                                    .plus(currentOrderItemModifierValue),
                                userId = idAgent
                            )
                            currentMenuEntryRepository.saveSchedule(newMenuEntry)
                        } else {
                            RxSingle.empty()
                        }
                    }
            }
    }

    /**
     * This throws RuntimeException when no entry in the current menu has the given id.
     */
    fun selectOrderItemById(idOrderItem: String): RxSingle {
        return currentMenuRepository
            .getCurrentMenu()
            .flatMap { menu ->
                val selectedOrderItem = menu.menuEntries.find { it.id == idOrderItem}
                    ?: throw RuntimeException("invalid idOrderItem")
                currentMenuEntryRepository
                    .saveSchedule(selectedOrderItem)
            }
    }

    /**
     * The matching modifier is removed, not replaced. The copy built below is used only for its
     * value id and type when searching for a match.
     */
    fun updateModifierValue(modifierValue: ModifierValue): RxSingle {
        return authInfoRepository
            .listChangeSets()
            .flatMap { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMap { selectedOrderItem ->
                        val currentOrderItemModifierValue = OrderItemModifierValue(
                            id = RandomIdGenerator.instance.generateId(),
                            idOrderItem = selectedOrderItem.id,
                            price =
                            if (modifierValue.percentagePrice != null) BigDecimal.ZERO
                            else modifierValue.price,
                            value = OptionValue(
                                id = modifierValue.value.id,
                                idOption = modifierValue.value.idOption,
                                description = modifierValue.value.description,
                                type = OptionValue.OptionValueType
                                    .valueOf(modifierValue.value.type.toString()),
                                position = modifierValue.value.position
                            ),
                            percentagePrice = null
                        )
                        val currentModifiers = selectedOrderItem.modifierValues ?: emptyList()
                        val existingModifierValue = currentModifiers
                            .find {
                                it.value.id == currentOrderItemModifierValue.value.id &&
                                        it.value.type == currentOrderItemModifierValue.value.type
                            }
                        if (existingModifierValue != null) {
                            val updatedOrderItem = selectedOrderItem.toMutableItem()
                            // List.minus drops only the first element equal to the match. The list
                            // is saved under the current agent id.
                            updatedOrderItem.setModifiers(currentModifiers.minus(existingModifierValue), idAgent)
                            currentMenuEntryRepository.saveSchedule(updatedOrderItem)
                        } else {
                            // Without a match, nothing is saved.
                            RxSingle.empty()
                        }
                    }
            }
    }

    fun getMenuEntries(): RxObservable<MenuEntry2> {
        return currentMenuEntryRepository.listSchedules()
    }

    /**
     * The menu's entry with the current entry's id is replaced by the current entry. This throws
     * RuntimeException when the menu has no such id.
     */
    fun removeCurrentMenuEntry(): RxSingle {
        return currentMenuEntryRepository
            .getSchedule()
            .flatMap { currentMenuEntry ->
                currentMenuRepository
                    .getCurrentMenu()
                    .flatMap { menu ->
                        val orderItemToBeUpdated = menu.menuEntries.find { it.id == currentMenuEntry.id }
                            ?: throw RuntimeException("invalid orderItem")
                        // Because of minus followed by plus, the replaced entry moves to the end
                        // of the list. For example, entries A, B, C with B current become A, C, B.
                        val updatedOrderItems = menu
                            .menuEntries
                            .minus(orderItemToBeUpdated)
                            .plus(currentMenuEntry)
                        // A menu is converted only when it is not already a MutableMenu. Its
                        // components are passed back unchanged.
                        val mutableMenu = if (menu is MutableMenu) menu else menu.asMutableMenu()
                        val menuUpdated = mutableMenu
                            .replaceEntriesAndMovements(updatedOrderItems, mutableMenu.components)
                        currentMenuRepository
                            .saveCurrentMenu(menuUpdated)
                    }
            }
    }

    /**
     * A null note is passed to setNote as is, together with the agent id.
     */
    fun addNote(note: String?): RxSingle {
        return authInfoRepository
            .listChangeSets()
            .flatMap { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMap { currentMenuEntry ->
                        val currentMenuEntryUpdated = currentMenuEntry
                            .toMutableItem()
                            .apply {
                                setNote(note, idAgent)
                            }
                        currentMenuEntryRepository
                            .saveSchedule(currentMenuEntryUpdated)
                    }
            }
    }

}
