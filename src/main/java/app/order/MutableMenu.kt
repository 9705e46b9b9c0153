/*
 * Models one menu line of an order that carries two sets of values: the current ones and those
 * from load time, so that changes can be detected and carried forward. Construction validates
 * course, quantity and price. copy() rebuilds an instance with some values changed and so runs the
 * same checks again. replaceEntriesAndMovements() instead changes the entry and movement lists in
 * place under a lock and recomputes the pending-save flags. Equality, hashing and the text form
 * cover all current and load-time values, reading the ones the superclass holds through its
 * double-underscore properties.
 */
package app.order

import app.error.InvalidCourseValueException
import app.error.InvalidPriceValueException
import app.error.InvalidQuantityValueException
import java.math.BigDecimal

/**
 * Takes each value twice: first the current state, then, from __id on, the state at load time.
 * Every parameter except menuNumber, originalMenuNumber, the two menu-entry lists and the movement
 * list is passed on to OrderItemBase. The menu number and menu entries are kept here in both
 * forms, while the movement list has no load-time counterpart.
 */
class MutableMenu(
    _id: String,
    idSalesMode: String?,
    idUser: String?,
    _idOrder: String,
    _idSku: String,
    _description: String,
    idStockStatus: String?,
    quantity: Int,
    paidQuantity: Int,
    preparedQuantity: Int,
    course: Int,
    rowNumber: Int,
    note: String?,
    modifierValueList: List<OrderItemModifierValue>?,
    _price: BigDecimal,
    _currency: Currency,
    menuNumber: Int,
    _menuEntriesOrderItems: List<MenuEntry2>,
    _outgoingMovementList: List<OutgoingMovement>,
    live: Boolean,
    created: Boolean,
    updated: Boolean,
    notSavedUpdateFlag: Int,
    variation: BigDecimal?,
    percentageVariation: BigDecimal?,
    variationType: String?,
    componentPrice: BigDecimal?,
    composition: Boolean,
    orderTag: OrderTag?,
    __id: String,
    originalIdSalesMode: String?,
    originalIdUser: String?,
    __idOrder: String,
    __idSku: String,
    __description: String,
    originalIdStockStatus: String?,
    originalQuantity: Int,
    originalPaidQuantity: Int,
    originalPreparedQuantity: Int,
    originalCourse: Int,
    originalRowNumber: Int,
    originalNote: String?,
    originalOrderTag: OrderTag?,
    originalModifierValueList: List<OrderItemModifierValue>?,
    __price: BigDecimal,
    __currency: Currency,
    originalMenuNumber: Int,
    __menuEntriesOrderItems: List<MenuEntry2>,
    originalLive: Boolean,
    originalCreated: Boolean,
    originalUpdated: Boolean
) : OrderItemBase(
    _id,
    idSalesMode,
    idUser,
    _idOrder,
    _idSku,
    _description,
    idStockStatus,
    quantity,
    paidQuantity,
    preparedQuantity,
    course,
    rowNumber,
    note,
    modifierValueList,
    _price,
    _currency,
    live,
    created,
    updated,
    notSavedUpdateFlag,
    variation,
    percentageVariation,
    variationType,
    componentPrice,
    composition,
    orderTag,
    __id,
    originalIdSalesMode,
    originalIdUser,
    __idOrder,
    __idSku,
    __description,
    originalIdStockStatus,
    originalQuantity,
    originalPaidQuantity,
    originalPreparedQuantity,
    originalCourse,
    originalRowNumber,
    originalNote,
    originalOrderTag,
    originalModifierValueList,
    __price,
    __currency,
    originalLive,
    originalCreated,
    originalUpdated
), OrderProduct {
    // Current values of the menu's own fields; the fields it shares with every line are held by
    // OrderItem.
    override val menuNumber: Int = menuNumber
    // Written only by replaceEntriesAndMovements(). Outside this class, a different list can be
    // set only by building a new instance with copy().
    override var menuEntries: List<MenuEntry2> = _menuEntriesOrderItems
        private set
    // Has no load-time counterpart, so copy() carries the current list over and equals compares
    // only this list.
    override var outgoingMovementList: List<OutgoingMovement> = _outgoingMovementList
        private set

    // Snapshot of the values at load time that OrderItem does not keep. Nothing writes them; they
    // change only by building a new instance through copy().
    private var originalId: String = __id
    // The load-time quantity, course, note, order tag, modifier values, price, live and updated
    // values are not stored here. They go to the superclass and are read back as __quantity,
    // __course, __note, __orderTag, __modifierValueList, __price, __live and __updated.
    private var originalIdSalesMode: String? = originalIdSalesMode
    private var originalIdUser: String? = originalIdUser
    private var originalIdOrder: String = __idOrder
    private var originalIdSku: String = __idSku
    private var originalDescription: String = __description
    private var originalIdStockStatus: String? = originalIdStockStatus
    private var originalPaidQuantity: Int = originalPaidQuantity
    private var originalPreparedQuantity: Int = originalPreparedQuantity
    private var originalRowNumber: Int = originalRowNumber
    private var originalCurrency: Currency = __currency
    private var originalMenuNumber: Int = originalMenuNumber
    // replaceEntriesAndMovements() leaves this list alone. After a replacement, menuEntries and
    // this list can differ, and equals then treats two menus with the same current entries but
    // different load-time entries as unequal.
    private var originalMenuEntriesOrderItems: List<MenuEntry2> = __menuEntriesOrderItems
    // Also passed to the superclass as originalCreated. copy() and equals read this stored value
    // through isOriginalCreated(), not a superclass property.
    private var originalCreated: Boolean = originalCreated

    // Runs on every construction, including each copy(), so a copy with a changed value passes the
    // same checks. The branches are tested in order and only the first failing one throws: course
    // 3 with composition false and quantity -1 reports the course, not the quantity. paidQuantity
    // and preparedQuantity are not checked.
    init {
        when {
            // A menu that is not a composition must have course 0. With composition true, any
            // course passes, negative ones included.
            !composition && course != 0 ->
                throw InvalidCourseValueException("course must be zero")
            quantity < 0 ->
                throw InvalidQuantityValueException("quantity can't be negative")
            // This reads the price property, because the parameter is named _price. The comparison
            // uses compareTo, so 0 and 0.00 both pass and only values below zero, such as -0.01,
            // throw.
            price < BigDecimal.ZERO ->
                throw InvalidPriceValueException("price can't be negative")
        }
    }

    // Each current parameter defaults to the current value and each load-time parameter to the
    // stored load-time value. So copy(quantity = 2) keeps the old quantity from __quantity, and
    // equals on the copy still sees the change. notSavedUpdateFlag defaults to
    // _notSavedUpdateFlag, so the pending bits carry over. The result is a new instance; this one
    // keeps its values.
    fun copy(
        _id: String = this.id,
        idSalesMode: String? = this.idSalesMode,
        idUser: String? = this.idUser,
        _idOrder: String = this.idOrder,
        _idSku: String = this.idSku,
        _description: String = this.description,
        idStockStatus: String? = this.idStockStatus,
        quantity: Int = this.quantity,
        paidQuantity: Int = this.paidQuantity,
        preparedQuantity: Int = this.preparedQuantity,
        course: Int = this.course,
        rowNumber: Int = this.rowNumber,
        note: String? = this.note,
        modifierValueList: List<OrderItemModifierValue>? = this.modifierValueList,
        _price: BigDecimal = this.price,
        _currency: Currency = this.currency,
        menuNumber: Int = this.menuNumber,
        _menuEntriesOrderItems: List<MenuEntry2> = this.menuEntries,
        _outgoingMovementList: List<OutgoingMovement> = this.outgoingMovementList,
        live: Boolean = this.live,
        created: Boolean = this.created,
        updated: Boolean = this.updated,
        notSavedUpdateFlag: Int = this._notSavedUpdateFlag,
        variation: BigDecimal? = this.variation,
        percentageVariation: BigDecimal? = this.percentageVariation,
        variationType: String? = this.variationType,
        componentPrice: BigDecimal? = this.componentPrice,
        composition: Boolean = this.composition,
        orderTag: OrderTag? = this.orderTag,
        __id: String = this.originalId,
        originalIdSalesMode: String? = this.originalIdSalesMode,
        originalIdUser: String? = this.originalIdUser,
        __idOrder: String = this.originalIdOrder,
        __idSku: String = this.originalIdSku,
        __description: String = this.originalDescription,
        originalIdStockStatus: String? = this.originalIdStockStatus,
        originalQuantity: Int = this.__quantity,
        originalPaidQuantity: Int = this.originalPaidQuantity,
        originalPreparedQuantity: Int = this.originalPreparedQuantity,
        originalCourse: Int = this.__course,
        originalRowNumber: Int = this.originalRowNumber,
        originalNote: String? = this.__note,
        originalOrderTag: OrderTag? = this.__orderTag,
        originalModifierValueList: List<OrderItemModifierValue>? = this.__modifierValueList,
        __price: BigDecimal = this.__price,
        __currency: Currency = this.originalCurrency,
        originalMenuNumber: Int = this.originalMenuNumber,
        __menuEntriesOrderItems: List<MenuEntry2> = this.originalMenuEntriesOrderItems,
        originalLive: Boolean = this.__live,
        originalCreated: Boolean = isOriginalCreated(),
        originalUpdated: Boolean = this.__updated
    ) = MutableMenu(
        _id,
        idSalesMode,
        idUser,
        _idOrder,
        _idSku,
        _description,
        idStockStatus,
        quantity,
        paidQuantity,
        preparedQuantity,
        course,
        rowNumber,
        note,
        modifierValueList,
        _price,
        _currency,
        menuNumber,
        _menuEntriesOrderItems,
        _outgoingMovementList,
        live,
        created,
        updated,
        notSavedUpdateFlag,
        variation,
        percentageVariation,
        variationType,
        componentPrice,
        composition,
        orderTag,
        __id,
        originalIdSalesMode,
        originalIdUser,
        __idOrder,
        __idSku,
        __description,
        originalIdStockStatus,
        originalQuantity,
        originalPaidQuantity,
        originalPreparedQuantity,
        originalCourse,
        originalRowNumber,
        originalNote,
        originalOrderTag,
        originalModifierValueList,
        __price,
        __currency,
        originalMenuNumber,
        __menuEntriesOrderItems,
        originalLive,
        originalCreated,
        originalUpdated
    )

    // Unlike copy(), this changes the instance in place and returns it typed as OrderProduct. The
    // new lists go through none of the constructor checks, and the load-time entry list is not
    // touched.
    fun replaceEntriesAndMovements(
        menuEntries: List<MenuEntry2>,
        outgoingMovementList: List<OutgoingMovement>
    ): OrderProduct {
        // The two list writes and the flag update happen under this instance's monitor. Another
        // thread that synchronizes on the same menu therefore sees either the old state or all of
        // the new one.
        synchronized(this) {
            this.menuEntries = menuEntries
            this.outgoingMovementList = outgoingMovementList

            // The pending flag is set while any entry is updated or created
            val hasEnabledEntries = menuEntries.any { it.updated || it.created }

            // Only the pending bit changes; all other bits of the flags keep their value. For
            // example, if the flags hold the pending bit plus one other bit and no entry is updated
            // or created, only the other bit remains.
            this@MutableMenu._notSavedUpdateFlag = if (hasEnabledEntries) {
                // Setting with or leaves every bit that was already set, so calling this twice
                // with updated entries gives the same flags as calling it once.
                this@MutableMenu._notSavedUpdateFlag or OrderProduct.FLAG_MENU_ENTRIES
            } else {
                // An empty entry list counts as having no updated or created entry, since any() on
                // an empty list returns false. This branch then clears the pending bit.
                this@MutableMenu._notSavedUpdateFlag and OrderProduct.FLAG_MENU_ENTRIES.inv()
            }

            // updated is true while any flag bit remains set or the load-time updated value was
            // true. If clearing the pending bit leaves the flags at 0, updated falls back to
            // __updated. Setting the pending bit always makes it true.
            this@MutableMenu._updated = this@MutableMenu._notSavedUpdateFlag != 0 || this@MutableMenu.__updated
        }

        // Returns the same object rather than a copy, so the caller's references and this result
        // see the same changes.
        return this
    }

    // Read-only access to the snapshot. Together with the inherited properties, these cover every
    // value that equals, hashCode and toString use.
    fun getOriginalId() = originalId

    fun getOriginalIdSalesMode() = originalIdSalesMode

    fun getOriginalIdUser() = originalIdUser

    fun getOriginalIdOrder() = originalIdOrder

    fun getOriginalIdSku() = originalIdSku

    fun getOriginalDescription() = originalDescription

    fun getOriginalIdStockStatus() = originalIdStockStatus

    fun getOriginalPaidQuantity() = originalPaidQuantity

    fun getOriginalPreparedQuantity() = originalPreparedQuantity

    fun getOriginalRowNumber() = originalRowNumber

    fun getOriginalCurrency() = originalCurrency

    // copy() uses this as the default for originalCreated, so a copy keeps the load-time value
    // unless the caller passes another.
    fun isOriginalCreated(): Boolean = originalCreated

    // Compares the same values in the same order as hashCode and returns false at the first one
    // that differs. The class is not open, so the is-check accepts only another MutableMenu.
    override fun equals(other: Any?): Boolean {
        when {
            // The same reference skips all field comparisons.
            this === other ->
                return true
            other !is MutableMenu ->
                return false
            id != other.id -> return false
            idSalesMode != other.idSalesMode -> return false
            idUser != other.idUser -> return false
            idOrder != other.idOrder -> return false
            idSku != other.idSku -> return false
            description != other.description -> return false
            idStockStatus != other.idStockStatus -> return false
            quantity != other.quantity -> return false
            paidQuantity != other.paidQuantity -> return false
            preparedQuantity != other.preparedQuantity -> return false
            course != other.course -> return false
            rowNumber != other.rowNumber -> return false
            note != other.note -> return false
            modifierValueList != other.modifierValueList -> return false
            // BigDecimal.equals counts scale, so a price of 1.0 and one of 1.00 make two menus
            // unequal here, even though the init check compares by value. __price below behaves
            // the same way.
            price != other.price -> return false
            currency != other.currency -> return false
            menuNumber != other.menuNumber -> return false
            menuEntries != other.menuEntries -> return false
            outgoingMovementList != other.outgoingMovementList -> return false
            live != other.live -> return false
            created != other.created -> return false
            updated != other.updated -> return false
            // The flag bits must match too, so two menus that differ only in the pending bit set
            // by replaceEntriesAndMovements() are unequal.
            _notSavedUpdateFlag != other._notSavedUpdateFlag -> return false
            variation != other.variation -> return false
            percentageVariation != other.percentageVariation -> return false
            variationType != other.variationType -> return false
            componentPrice != other.componentPrice -> return false
            composition != other.composition -> return false
            orderTag != other.orderTag -> return false
            // From here on the load-time values are compared. Those held by the superclass are
            // read through its double-underscore properties.
            getOriginalId() != other.getOriginalId() -> return false
            getOriginalIdSalesMode() != other.getOriginalIdSalesMode() -> return false
            getOriginalIdUser() != other.getOriginalIdUser() -> return false
            getOriginalIdOrder() != other.getOriginalIdOrder() -> return false
            getOriginalIdSku() != other.getOriginalIdSku() -> return false
            getOriginalDescription() != other.getOriginalDescription() -> return false
            getOriginalIdStockStatus() != other.getOriginalIdStockStatus() -> return false
            __quantity != other.__quantity -> return false
            getOriginalPaidQuantity() != other.getOriginalPaidQuantity() -> return false
            getOriginalPreparedQuantity() != other.getOriginalPreparedQuantity() -> return false
            __course != other.__course -> return false
            getOriginalRowNumber() != other.getOriginalRowNumber() -> return false
            __note != other.__note -> return false
            __orderTag != other.__orderTag -> return false
            __modifierValueList != other.__modifierValueList -> return false
            __price != other.__price -> return false
            getOriginalCurrency() != other.getOriginalCurrency() -> return false
            originalMenuNumber != other.originalMenuNumber -> return false
            // Lists compare element by element in order, so the same entries in a different order
            // make two menus unequal.
            originalMenuEntriesOrderItems != other.originalMenuEntriesOrderItems -> return false
            __live != other.__live -> return false
            isOriginalCreated() != other.isOriginalCreated() -> return false
            __updated != other.__updated -> return false
        }
        return true
    }

    // Folds each value that equals compares into a running result with the multiplier 31, in the
    // same order, so equal menus get equal hashes. Null values add 0, Booleans add 1 or 0, and the
    // Int arithmetic wraps on overflow without error. The result changes whenever
    // replaceEntriesAndMovements() replaces the lists or changes the flags or updated.
    override fun hashCode(): Int {
        // Starts from id with no multiplier. With only two values a and b, the result would be 31
        // * hash(a) + hash(b).
        var result = id.hashCode()
        result = 31 * result + (idSalesMode?.hashCode() ?: 0)
        result = 31 * result + (idUser?.hashCode() ?: 0)
        result = 31 * result + idOrder.hashCode()
        result = 31 * result + idSku.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (idStockStatus?.hashCode() ?: 0)
        // Int values are added as they are, so a quantity of 2 adds exactly 2 after the previous
        // result is multiplied by 31.
        result = 31 * result + quantity
        result = 31 * result + paidQuantity
        result = 31 * result + preparedQuantity
        result = 31 * result + course
        result = 31 * result + rowNumber
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (modifierValueList?.hashCode() ?: 0)
        // BigDecimal.hashCode depends on scale just as its equals does, so 1.0 and 1.00 hash
        // differently, in line with equals.
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + menuNumber
        result = 31 * result + menuEntries.hashCode()
        result = 31 * result + outgoingMovementList.hashCode()
        result = 31 * result + (if (live) 1 else 0)
        result = 31 * result + (if (created) 1 else 0)
        result = 31 * result + (if (updated) 1 else 0)
        // The flags are added as a raw Int, so menus that differ only in flag bits usually hash
        // apart.
        result = 31 * result + _notSavedUpdateFlag
        result = 31 * result + (variation?.hashCode() ?: 0)
        result = 31 * result + (percentageVariation?.hashCode() ?: 0)
        result = 31 * result + (variationType?.hashCode() ?: 0)
        result = 31 * result + (componentPrice?.hashCode() ?: 0)
        result = 31 * result + (if (composition) 1 else 0)
        result = 31 * result + (orderTag?.hashCode() ?: 0)
        result = 31 * result + getOriginalId().hashCode()
        result = 31 * result + (getOriginalIdSalesMode()?.hashCode() ?: 0)
        result = 31 * result + (getOriginalIdUser()?.hashCode() ?: 0)
        result = 31 * result + getOriginalIdOrder().hashCode()
        result = 31 * result + getOriginalIdSku().hashCode()
        result = 31 * result + getOriginalDescription().hashCode()
        result = 31 * result + (getOriginalIdStockStatus()?.hashCode() ?: 0)
        result = 31 * result + __quantity
        result = 31 * result + getOriginalPaidQuantity()
        result = 31 * result + getOriginalPreparedQuantity()
        result = 31 * result + __course
        result = 31 * result + getOriginalRowNumber()
        result = 31 * result + (__note?.hashCode() ?: 0)
        result = 31 * result + (__orderTag?.hashCode() ?: 0)
        result = 31 * result + (__modifierValueList?.hashCode() ?: 0)
        result = 31 * result + __price.hashCode()
        result = 31 * result + getOriginalCurrency().hashCode()
        result = 31 * result + originalMenuNumber
        result = 31 * result + originalMenuEntriesOrderItems.hashCode()
        result = 31 * result + (if (__live) 1 else 0)
        result = 31 * result + (if (isOriginalCreated()) 1 else 0)
        result = 31 * result + (if (__updated) 1 else 0)
        return result
    }

    // Builds the text from the same values that equals uses, current ones first and load-time ones
    // after. The labels use one leading underscore for current values and two for load-time
    // values, whatever the property is named, so menuEntries prints as _menuEntriesOrderItems and
    // originalMenuNumber as __menuNumber.
    override fun toString() = "MutableMenu(" +
            "_id=$id, " +
            "_idSalesMode=${idSalesMode}, " +
            "_idUser=$idUser, " +
            "_idOrder=$idOrder, " +
            "_idSku=$idSku, " +
            "_description=$description, " +
            "_idStockStatus=$idStockStatus, " +
            "_quantity=$quantity, " +
            "_paidQuantity=$paidQuantity, " +
            "_preparedQuantity=$preparedQuantity, " +
            "_course=$course, " +
            "_rowNumber=$rowNumber, " +
            "_note=$note, " +
            "_modifierValueList=$modifierValueList, " +
            "_price=$price, " +
            "_currency=$currency, " +
            "_menuNumber=$menuNumber, " +
            "_menuEntriesOrderItems=$menuEntries, " +
            "_outgoingMovementList=$outgoingMovementList, " +
            "_live=$live, " +
            "_created=$created, " +
            "_updated=$updated, " +
            "_notSavedUpdateFlag=$_notSavedUpdateFlag, " +
            "_variation=$variation, " +
            "_percentageVariation=$percentageVariation, " +
            "_variationType=$variationType, " +
            "_componentPrice=$componentPrice, " +
            "_composition=$composition, " +
            "_orderTag=$orderTag, " +
            "__id=${getOriginalId()}, " +
            "__idSalesMode=${getOriginalIdSalesMode()}, " +
            "__idUser=${getOriginalIdUser()}, " +
            "__idOrder=${getOriginalIdOrder()}, " +
            "__idSku=${getOriginalIdSku()}, " +
            "__description=${getOriginalDescription()}, " +
            "__idStockStatus=${getOriginalIdStockStatus()}, " +
            "__quantity=${__quantity}, " +
            "__paidQuantity=${getOriginalPaidQuantity()}, " +
            "__preparedQuantity=${getOriginalPreparedQuantity()}, " +
            "__course=$__course, " +
            "__rowNumber=${getOriginalRowNumber()}, " +
            "__note=$__note, " +
            "__orderTag=$__orderTag, " +
            "__modifierValueList=$__modifierValueList, " +
            "__price=$__price, " +
            "__currency=${getOriginalCurrency()}, " +
            "__menuNumber=$originalMenuNumber, " +
            "__menuEntriesOrderItems=$originalMenuEntriesOrderItems, " +
            "__live=$__live, " +
            "__created=${isOriginalCreated()}, " +
            "__updated=$__updated" +
            ")"
}
