/*
 * Edits the order item currently selected in a schedule store and saves it back, and uses the
 * current menu store as the source and final home of that item. Selecting an item copies a menu
 * entry into the schedule store. The modifier and note methods then read it with getSchedule,
 * change a mutable form of it and save it again, passing a value emitted by listChangeSets as the
 * user. removeCurrentMenuEntry writes the edited item back into the menu. Every step is chained
 * with flatMapCompletable, so an exception thrown inside a step ends the returned Completable with
 * an error.
 */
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
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

class MenuOrderManager(
    private val authInfoRepository: ChangeStore,
    private val currentMenuRepository: TokenService,
    private val currentMenuEntryRepository: ScheduleService,
) {

    /**
     * Adds a modifier to the selected item unless one with the same value id and type is already
     * there; the new entry gets a fresh random id and the selected item's id.
     */
    fun addModifierValue(modifierValue: ModifierValue): Completable {
        // For each value listChangeSets emits, the selected item is read and saved with that value
        // as the user. A modifier with price 2.50 and a percentagePrice set is stored with price 0
        // and percentagePrice null; with percentagePrice null it keeps 2.50. The type is looked up
        // by its string form, and valueOf throws IllegalArgumentException, failing the
        // Completable, when no OptionValueType has that name.
        return authInfoRepository
            .listChangeSets()
            .flatMapCompletable { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMapCompletable { currentMenuEntry ->
                        val currentOrderItemModifierValue = OrderItemModifierValue(
                            id = RandomIdGenerator.generateId(),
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
                        // A null list is treated as empty, so the first modifier can still be
                        // added.
                        val currentModifierValueList =
                            currentMenuEntry.modifierValueList ?: emptyList()
                        val existingModifierValue = currentModifierValueList
                            .firstOrNull {
                                // Only value id and type decide a match; price, description and
                                // position are ignored, so the same option with another price
                                // still counts as present.
                                it.value.id == modifierValue.value.id &&
                                        it.value.type == modifierValue.value.type
                            }

                        // When a match already exists, nothing is saved and the result is
                        // Completable.complete().
                        if (existingModifierValue == null) {
                            val newMenuEntry = currentMenuEntry.toMutableItem()
                            // plus appends the new modifier after the existing ones, and the
                            // emitted agent value goes along as the user.
                            newMenuEntry.changeModifierValueList(
                                modifierValueList = currentModifierValueList
                                    .plus(currentOrderItemModifierValue),
                                user = idAgent
                            )
                            // Saved back through the same store that getSchedule read it from.
                            currentMenuEntryRepository.saveSchedule(newMenuEntry)
                        } else {
                            Completable.complete()
                        }
                    }
            }
    }

    /**
     * Makes the menu entry with the given id the selected item by saving it into the schedule
     * store the other methods read; an unknown id throws RuntimeException inside the lambda, so
     * the Completable fails and nothing is saved.
     */
    fun selectOrderItemById(idOrderItem: String): Completable {
        return currentMenuRepository
            .getCurrentMenu()
            .flatMapCompletable { menu ->
                val selectedOrderItem = menu.menuEntries.find { it.id == idOrderItem}
                    ?: throw RuntimeException("invalid idOrderItem")
                currentMenuEntryRepository
                    .saveSchedule(selectedOrderItem)
            }
    }

    /**
     * The modifier value built here is used only for its value id and type: a matching entry is
     * removed from the selected item's list and the item saved, otherwise the call completes
     * without saving, so the new random id and price are not stored.
     */
    fun updateModifierValue(modifierValue: ModifierValue): Completable {
        return authInfoRepository
            .listChangeSets()
            .flatMapCompletable { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMapCompletable { selectedOrderItem ->
                        val currentOrderItemModifierValue = OrderItemModifierValue(
                            id = RandomIdGenerator.generateId(),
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
                        // With a null list nothing can match, so the call completes without
                        // saving.
                        val currentModifiers = selectedOrderItem.modifierValueList ?: emptyList()
                        val existingModifierValue = currentModifiers
                            .find {
                                it.value.id == currentOrderItemModifierValue.value.id &&
                                        it.value.type == currentOrderItemModifierValue.value.type
                            }
                        if (existingModifierValue != null) {
                            val updatedOrderItem = selectedOrderItem.toMutableItem()
                            // minus drops only the first element equal to the match, so a second
                            // equal entry would stay.
                            updatedOrderItem.changeModifierValueList(currentModifiers.minus(existingModifierValue), idAgent)
                            currentMenuEntryRepository.saveSchedule(updatedOrderItem)
                        } else {
                            Completable.complete()
                        }
                    }
            }
    }

    /**
     * Returns the store's stream as it is; what it emits is up to ScheduleService.
     */
    fun getMenuEntries(): Observable<MenuEntry2> {
        return currentMenuEntryRepository.listSchedules()
    }

    /**
     * Writes the selected item back into the current menu in place of the entry with the same id,
     * failing with RuntimeException if there is none. Example: entries [A, B, C] with selected B2
     * sharing B's id become [A, C, B2], so the entry moves to the end.
     */
    fun removeCurrentMenuEntry(): Completable {
        return currentMenuEntryRepository
            .getSchedule()
            .flatMapCompletable { currentMenuEntry ->
                currentMenuRepository
                    .getCurrentMenu()
                    .flatMapCompletable { menu ->
                        val orderItemToBeUpdated = menu.menuEntries.find { it.id == currentMenuEntry.id }
                            ?: throw RuntimeException("invalid orderItem")
                        val updatedOrderItems = menu
                            .menuEntries
                            .minus(orderItemToBeUpdated)
                            .plus(currentMenuEntry)
                        // Reuses the menu when it is already a MutableMenu, otherwise converts it
                        // with asMutableMenu.
                        val mutableMenu = if (menu is MutableMenu) menu else menu.asMutableMenu()
                        // The outgoing movements are passed back as they are; only the entries
                        // change.
                        val menuUpdated = mutableMenu
                            .replaceEntriesAndMovements(updatedOrderItems, mutableMenu.outgoingMovementList)
                        currentMenuRepository
                            .saveCurrentMenu(menuUpdated)
                    }
            }
    }

    /**
     * A null note is passed to changeNote as is, together with the agent id.
     */
    fun addNote(note: String?): Completable {
        // For each value listChangeSets emits, the selected item is read, given the note through
        // changeNote with that value, and saved back.
        return authInfoRepository
            .listChangeSets()
            .flatMapCompletable { idAgent ->
                currentMenuEntryRepository
                    .getSchedule()
                    .flatMapCompletable { currentMenuEntry ->
                        val currentMenuEntryUpdated = currentMenuEntry
                            .toMutableItem()
                            .apply {
                                changeNote(note, idAgent)
                            }
                        currentMenuEntryRepository
                            .saveSchedule(currentMenuEntryUpdated)
                    }
            }
    }

}
