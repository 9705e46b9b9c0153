/*
 * Drives a modifier picker for the current menu entry: a query string in modifierListQuery is
 * turned, through switchMap, into a lookup that first takes the current menu entry and then asks
 * for the SKU modifiers matching the string. Query-related subscriptions live in their own
 * CompositeDisposable, cleared on each new query, while edits, settings and saving go into a
 * second one cleared only in onCleared. The outcome of saving is reported through save.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.order.MenuEntry2
import app.order.Modifier
import app.order.ModifierValue
import app.order.Settings
import app.order2.MenuOrderManager
import app.order2.SettingsUseCase
import app.order2.SkuModifierUseCase
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import state.Result

class ModifierViewModel(
        private val currentMenuEntryUC: MenuOrderManager,
        private val modifierUC: SkuModifierUseCase,
        private val settingsUC: SettingsUseCase
): ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so a new query can cancel the previous lookup without touching
     * pending edits; clear() leaves the container usable for later adds.
     */
    private val queryDisposables = CompositeDisposable()
    private val modifierListQuery = MutableLiveData<String>()
    private val modifierList = modifierListQuery.switchMap {
        queryModifiers(it) }
    private val menuEntryLiveData = MutableLiveData<Settings>()
    private val currentMenuItem = MutableLiveData<MenuEntry2>()
    private val saveEvent = PlainLiveData<Result>()

    init {
        // Gives switchMap a starting value so the list loads as soon as it is observed; clearQuery
        // restores this same value.
        modifierListQuery.value = ""
    }

    fun getCurrentMenuItem(): LiveData<MenuEntry2> {
        return currentMenuItem
    }

    fun getModifierList(): LiveData<List<Modifier>> {
        return modifierList
    }

    val save: ClearableLiveData<Result>
        get() = saveEvent

    fun getMenuEntry(): LiveData<Settings> {
        return menuEntryLiveData
    }
   private fun queryModifiers(name: String): LiveData<List<Modifier>> {
        val result = MutableLiveData<List<Modifier>>()
        // Cancels the previous query's menu-entry and modifier subscriptions so results for an
        // older string cannot overwrite the newer list; setQuery("a") followed by setQuery("ab")
        // leaves only the "ab" lookup alive.
        queryDisposables.clear()
        queryDisposables.add(
                currentMenuEntryUC.getMenuEntries()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { menuItem: MenuEntry2 -> postMenuItem(name, result, menuItem) })
        return result
    }

    private fun postMenuItem(
            name: String,
            result: MutableLiveData<List<Modifier>>,
            menuItem: MenuEntry2
    ) {

        // Every menu-entry emission updates currentMenuItem and starts another modifier lookup for
        // its idSku; that lookup also lands in queryDisposables, so the next query cancels it too.
        currentMenuItem.value = menuItem
        queryDisposables.
            add(modifierUC.getSkuModifiers(menuItem.idSku, name)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ modifiers: List<Modifier> ->
                            postModifierList(
                                    result,
                                    modifiers) }))
    }

    private fun postModifierList(
            result: MutableLiveData<List<Modifier>>,
            modifiers: List<Modifier>
    ) {
        result.value = modifiers
    }

    private fun postEntry(entry: Settings) {
        menuEntryLiveData.value = entry
    }

    fun loadSettings() {
        // Settings are posted to menuEntryLiveData on the main thread; each call adds a new
        // subscription.
        disposables.add(settingsUC.getSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { menutime: Settings -> postEntry(menutime) })
    }

    fun setQuery(query: String) {
        modifierListQuery.value = query
    }

    fun clearQuery() {
        modifierListQuery.value = ""
    }

    fun addModifier(modifierValue: ModifierValue) {
        // These edit calls subscribe with no callbacks, so their completion is reported to no
        // LiveData.
        disposables.add(currentMenuEntryUC.addModifierValue(modifierValue).subscribe())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        queryDisposables.clear()
    }

    fun removeModifier(modifierValue: ModifierValue) {
        disposables.add(currentMenuEntryUC.updateModifierValue(modifierValue).subscribe())
    }

   fun applyNote(note: String?) {
       disposables.add(currentMenuEntryUC.addNote(note).subscribe())
    }

    fun saveMenuEntry() {
        // Observed on the main thread, the outcome is delivered through save.
        disposables.add(currentMenuEntryUC.removeCurrentMenuEntry()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeToResult(saveEvent))
    }

    fun removeItem(idOrderItem: String) {
        disposables.add(
                currentMenuEntryUC.selectOrderItemById(idOrderItem)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
        )
   }

}
