package app.order

import app.error.InvalidCourseValueException
import app.error.InvalidPriceValueException
import app.error.InvalidQuantityValueException
import java.math.BigDecimal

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
    _currency: Currency2,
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
    __currency: Currency2,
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
    // Current values. The getters in this class read these fields and the setters here write them,
    // so both sides stay on this object's copies.
    private var id3: String = _id
    private var idSalesMode: String? = idSalesMode
    private var idUser: String? = idUser
    private var idOrder: String = _idOrder
    private var idSku: String = _idSku
    private var description3: String = _description
    private var idStockStatus: String? = idStockStatus
    private var quantity3: Int = quantity
    private var paidQuantity: Int = paidQuantity
    private var preparedQuantity: Int = preparedQuantity
    private var course: Int = course
    private var rowNumber: Int = rowNumber
    private var note3: String? = note
    private var modifierValueList: List<OrderItemModifierValue>? = modifierValueList
    private var price3: BigDecimal = _price
    private var currency3: Currency2 = _currency
    private var menuNumber: Int = menuNumber
    private var menuEntriesOrderItems: List<MenuEntry2> = _menuEntriesOrderItems
    private var outgoingMovementList: List<OutgoingMovement> = _outgoingMovementList
    private var live: Boolean = live
    private var created: Boolean = created
    private var updated: Boolean = updated
    private var notSavedUpdateFlag: Int = notSavedUpdateFlag
    private var variation: BigDecimal? = variation
    private var percentageVariation: BigDecimal? = percentageVariation
    private var variationType: String? = variationType
    private var componentPrice: BigDecimal? = componentPrice
    private var composition: Boolean = composition
    private var orderTag: OrderTag? = orderTag

    // Snapshot of the values at load time. No setter in this class writes them; they change only
    // by building a new instance through copy().
    private var originalId: String = __id
    private var originalIdSalesMode: String? = originalIdSalesMode
    private var originalIdUser: String? = originalIdUser
    private var originalIdOrder: String = __idOrder
    private var originalIdSku: String = __idSku
    private var originalDescription: String = __description
    private var originalIdStockStatus: String? = originalIdStockStatus
    private var originalQuantity: Int = originalQuantity
    private var originalPaidQuantity: Int = originalPaidQuantity
    private var originalPreparedQuantity: Int = originalPreparedQuantity
    private var originalCourse: Int = originalCourse
    private var originalRowNumber: Int = originalRowNumber
    private var originalNote: String? = originalNote
    private var originalOrderTag: OrderTag? = originalOrderTag
    private var originalModifierValueList: List<OrderItemModifierValue>? = originalModifierValueList
    private var originalPrice: BigDecimal = __price
    private var originalCurrency: Currency2 = __currency
    private var originalMenuNumber: Int = originalMenuNumber
    private var originalMenuEntriesOrderItems: List<MenuEntry2> = __menuEntriesOrderItems
    private var originalLive: Boolean = originalLive
    private var originalCreated: Boolean = originalCreated
    private var originalUpdated: Boolean = originalUpdated

    // Runs on every construction, copy() included. A when stops at the first matching branch, so
    // only one exception is thrown even if several checks would fail. The course check is tried
    // first.
    init {
        when {
            !isFixed && multiplier != 0 ->
                throw InvalidCourseValueException("course must be zero")
            seats < 0 ->
                throw InvalidQuantityValueException("quantity can't be negative")
            unitPrice < BigDecimal.ZERO ->
                throw InvalidPriceValueException("price can't be negative")
        }
    }

    // Every default is read through the matching getter, so copy() with no arguments builds an
    // instance that equals this one. The lists are passed by reference, so the copy shares them
    // with this instance. The new instance goes through init again, so overriding a value with one
    // that fails the checks throws here.
    fun copy(
        _id: String = itemId,
        idSalesMode: String? = categoryValue,
        idUser: String? = ownerIdValue,
        _idOrder: String = skuValue,
        _idSku: String = productNameValue,
        _description: String = itemName,
        idStockStatus: String? = imageUrlValue,
        quantity: Int = weightValue,
        paidQuantity: Int = rankValue,
        preparedQuantity: Int = maxQuantity,
        course: Int = selectedCount,
        rowNumber: Int = priorityValue,
        note: String? = previousNoteValue,
        modifierValueList: List<OrderItemModifierValue>? = modifiersValue,
        _price: BigDecimal = priceValue,
        _currency: Currency2 = currencyValue,
        menuNumber: Int = this.menuNumber,
        _menuEntriesOrderItems: List<MenuEntry2> = this.menuEntriesOrderItems,
        _outgoingMovementList: List<OutgoingMovement> = this.outgoingMovementList,
        live: Boolean = isCustomizedFlag,
        created: Boolean = isEditableFlag,
        updated: Boolean = isDiscountable,
        notSavedUpdateFlag: Int = flags,
        variation: BigDecimal? = taxAmount,
        percentageVariation: BigDecimal? = discountAmount,
        variationType: String? = commentText,
        componentPrice: BigDecimal? = subtotalValue,
        composition: Boolean = this.isSynced,
        orderTag: OrderTag? = productValue,
        __id: String = this.originalId,
        originalIdSalesMode: String? = this.originalIdSalesMode,
        originalIdUser: String? = this.originalIdUser,
        __idOrder: String = this.originalIdOrder,
        __idSku: String = this.originalIdSku,
        __description: String = this.originalDescription,
        originalIdStockStatus: String? = this.originalIdStockStatus,
        originalQuantity: Int = this.originalQuantity,
        originalPaidQuantity: Int = this.originalPaidQuantity,
        originalPreparedQuantity: Int = this.originalPreparedQuantity,
        originalCourse: Int = stockLimit,
        originalRowNumber: Int = this.originalRowNumber,
        originalNote: String? = previousNote,
        originalOrderTag: OrderTag? = previousProduct,
        originalModifierValueList: List<OrderItemModifierValue>? = modifierList,
        __price: BigDecimal = newPrice,
        __currency: Currency2 = this.originalCurrency,
        originalMenuNumber: Int = this.originalMenuNumber,
        __menuEntriesOrderItems: List<MenuEntry2> = this.originalMenuEntriesOrderItems,
        originalLive: Boolean = isPrimary,
        originalCreated: Boolean = isOriginalCreated(),
        originalUpdated: Boolean = hasPendingChanges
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

    override fun setQuantity(quantity: Int) {
        course = quantity
    }

    override fun getCourse() = menuNumber

    // Swaps both lists and updates the pending bit as one step for any caller that also
    // synchronizes on this instance. It returns this same instance, not a copy.
    fun replaceEntriesAndMovements(
        menuEntriesOrderItems: List<MenuEntry2>,
        outgoingMovementList: List<OutgoingMovement>
    ): OrderProduct {
        synchronized(this) {
            this.menuEntriesOrderItems = menuEntriesOrderItems
            this.outgoingMovementList = outgoingMovementList

            // The pending flag is set while any entry is editable or enabled
            val hasEnabledEntries = menuEntriesOrderItems.any { it.isEditable || it.isEnabled }

            // Only the pending bit changes; all other bits of flags keep their value. For example,
            // if flags holds the pending bit plus one other bit and no entry is editable or
            // enabled, only the other bit remains. flags reads and writes notSavedUpdateFlag.
            this@MutableMenu.flags = if (hasEnabledEntries) {
                this@MutableMenu.flags or OrderProduct.MenuFlags.pendingFlag()
            } else {
                this@MutableMenu.flags and OrderProduct.MenuFlags.pendingFlag().inv()
            }

            // updated becomes true whenever any flag bit is still set or the snapshot's updated
            // value was true. It becomes false only when both are clear.
            this@MutableMenu.setPendingChanges(this@MutableMenu.flags != 0 || this@MutableMenu.hasPendingChanges)
        }

        return this
    }

    override fun setNoteValue(value: String?) {
        note3 = value
    }

    override fun setCancelledFlag(value: Boolean) {
        live = value
    }

    override fun setReturnQuantityValue(value: Int) {
        quantity3 = value
    }

    // Read-only access to the snapshot. Together with the overridden getters, these cover every
    // value that equals, hashCode and toString use.
    fun getOriginalId() = originalId

    fun getOriginalIdSalesMode() = originalIdSalesMode

    fun getOriginalIdUser() = originalIdUser

    fun getOriginalIdOrder() = originalIdOrder

    fun getOriginalIdSku() = originalIdSku

    fun getOriginalDescription() = originalDescription

    fun getOriginalIdStockStatus() = originalIdStockStatus

    override fun getOriginalQuantity() = originalQuantity

    fun getOriginalPaidQuantity() = originalPaidQuantity

    fun getOriginalPreparedQuantity() = originalPreparedQuantity

    fun getOriginalRowNumber() = originalRowNumber

    fun getOriginalCurrency() = originalCurrency

    // Returns the stored list as is. After replaceEntriesAndMovements, earlier callers still hold
    // the old list, so they must call this again to see the new one.
    override fun getMenuEntries(): List<MenuEntry2> =
        menuEntriesOrderItems

    override fun getItemId(): String = id3

    override fun getCategoryValue(): String? = idSalesMode

    override fun getOwnerIdValue(): String? = idUser

    override fun getSkuValue(): String = idOrder

    override fun getProductNameValue(): String = idSku

    override fun getItemName(): String = description3

    override fun getImageUrlValue(): String? = idStockStatus

    override fun getWeightValue(): Int = quantity3

    override fun getRankValue(): Int = paidQuantity

    override fun getMaxQuantity(): Int = preparedQuantity

    override fun getSelectedCount(): Int = course

    override fun getPriorityValue(): Int = rowNumber

    override fun getPreviousNoteValue(): String? = note3

    override fun getModifiersValue(): List<OrderItemModifierValue>? = modifierValueList

    override fun setModifiersValue(value: List<OrderItemModifierValue>?) {
        modifierValueList = value
    }

    override fun getPriceValue(): BigDecimal = price3

    override fun getCurrencyValue(): Currency2 = currency3

    override fun isCustomizedFlag(): Boolean = live

    override fun isEditableFlag(): Boolean = created

    override fun isDiscountable(): Boolean = updated

    override fun getFlags(): Int = notSavedUpdateFlag

    override fun setFlags(value: Int) {
        notSavedUpdateFlag = value
    }

    override fun getTaxAmount(): BigDecimal? = variation

    override fun getDiscountAmount(): BigDecimal? = percentageVariation

    override fun getCommentText(): String? = variationType

    override fun getSubtotalValue(): BigDecimal? = componentPrice

    override fun isSynced(): Boolean = composition

    override fun getProductValue(): OrderTag? = orderTag

    override fun setProductValue(value: OrderTag?) {
        orderTag = value
    }

    override fun getComponents(): List<OutgoingMovement> =
        outgoingMovementList

    // The three totals are worked out by OrderProduct.ProductDefaults from this instance's getters
    // on every call. Nothing is cached, so each result follows the latest setter calls.
    override fun getBasePrice(): BigDecimal =
        OrderProduct.ProductDefaults.getTotal(this)

    override fun getPaidAmount(): BigDecimal =
        OrderProduct.ProductDefaults.getPaidTotal(this)

    override fun getTotal(): BigDecimal =
        OrderProduct.ProductDefaults.getDifference(this)

    override fun getStockLimit(): Int = originalCourse

    override fun getNewPrice(): BigDecimal = originalPrice

    override fun setNewPrice(value: BigDecimal) {
        price3 = value
    }

    override fun getPreviousNote(): String? = originalNote

    override fun getPreviousProduct(): OrderTag? = originalOrderTag

    override fun getModifierList(): List<OrderItemModifierValue>? = originalModifierValueList

    override fun isPrimary(): Boolean = originalLive

    fun isOriginalCreated(): Boolean = originalCreated

    override fun getHasPendingChanges(): Boolean = originalUpdated

    override fun setPendingChanges(value: Boolean) {
        updated = value
    }

    // Compares every current value and every snapshot value, including both entry lists and the
    // movement list by List equality. BigDecimal fields use BigDecimal.equals, which also compares
    // scale, so 1.0 and 1.00 count as different here. Because most fields are mutable, two
    // instances can stop being equal after a setter call.
    override fun equals(other: Any?): Boolean {
        when {
            this === other ->
                return true
            // Only another MutableMenu can match. Any other OrderProduct with the same values is
            // unequal.
            other !is MutableMenu ->
                return false
            itemId != other.itemId -> return false
            getCategoryValue() != other.getCategoryValue() -> return false
            ownerIdValue != other.ownerIdValue -> return false
            skuValue != other.skuValue -> return false
            productNameValue != other.productNameValue -> return false
            itemName != other.itemName -> return false
            imageUrlValue != other.imageUrlValue -> return false
            weightValue != other.weightValue -> return false
            rankValue != other.rankValue -> return false
            maxQuantity != other.maxQuantity -> return false
            selectedCount != other.selectedCount -> return false
            priorityValue != other.priorityValue -> return false
            previousNoteValue != other.previousNoteValue -> return false
            modifiersValue != other.modifiersValue -> return false
            priceValue != other.priceValue -> return false
            currencyValue != other.currencyValue -> return false
            menuNumber != other.menuNumber -> return false
            menuEntriesOrderItems != other.menuEntriesOrderItems -> return false
            outgoingMovementList != other.outgoingMovementList -> return false
            isCustomizedFlag != other.isCustomizedFlag -> return false
            isEditableFlag != other.isEditableFlag -> return false
            isDiscountable != other.isDiscountable -> return false
            flags != other.flags -> return false
            taxAmount != other.taxAmount -> return false
            discountAmount != other.discountAmount -> return false
            commentText != other.commentText -> return false
            subtotalValue != other.subtotalValue -> return false
            isSynced != other.isSynced -> return false
            productValue != other.productValue -> return false
            getOriginalId() != other.getOriginalId() -> return false
            getOriginalIdSalesMode() != other.getOriginalIdSalesMode() -> return false
            getOriginalIdUser() != other.getOriginalIdUser() -> return false
            getOriginalIdOrder() != other.getOriginalIdOrder() -> return false
            getOriginalIdSku() != other.getOriginalIdSku() -> return false
            getOriginalDescription() != other.getOriginalDescription() -> return false
            getOriginalIdStockStatus() != other.getOriginalIdStockStatus() -> return false
            getOriginalQuantity() != other.getOriginalQuantity() -> return false
            getOriginalPaidQuantity() != other.getOriginalPaidQuantity() -> return false
            getOriginalPreparedQuantity() != other.getOriginalPreparedQuantity() -> return false
            stockLimit != other.stockLimit -> return false
            getOriginalRowNumber() != other.getOriginalRowNumber() -> return false
            previousNote != other.previousNote -> return false
            previousProduct != other.previousProduct -> return false
            modifierList != other.modifierList -> return false
            newPrice != other.newPrice -> return false
            getOriginalCurrency() != other.getOriginalCurrency() -> return false
            originalMenuNumber != other.originalMenuNumber -> return false
            originalMenuEntriesOrderItems != other.originalMenuEntriesOrderItems -> return false
            isPrimary != other.isPrimary -> return false
            isOriginalCreated() != other.isOriginalCreated() -> return false
            hasPendingChanges != other.hasPendingChanges -> return false
        }
        return true
    }

    // Uses the same properties, in the same order, as equals, so equal instances always get equal
    // hashes. Nulls add 0, and Booleans add 1 or 0. Int overflow wraps silently. Since the result
    // changes after any setter call, an instance should not be mutated while it sits in a
    // hash-based collection.
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash. For
        // example, a running result of 1 followed by a field hash of 2 gives 31 * 1 + 2 = 33.
        var result = itemId.hashCode()
        result = 31 * result + (getCategoryValue()?.hashCode() ?: 0)
        result = 31 * result + (ownerIdValue?.hashCode() ?: 0)
        result = 31 * result + skuValue.hashCode()
        result = 31 * result + productNameValue.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (imageUrlValue?.hashCode() ?: 0)
        result = 31 * result + weightValue
        result = 31 * result + rankValue
        result = 31 * result + maxQuantity
        result = 31 * result + selectedCount
        result = 31 * result + priorityValue
        result = 31 * result + (previousNoteValue?.hashCode() ?: 0)
        result = 31 * result + (modifiersValue?.hashCode() ?: 0)
        result = 31 * result + priceValue.hashCode()
        result = 31 * result + currencyValue.hashCode()
        result = 31 * result + menuNumber
        result = 31 * result + menuEntriesOrderItems.hashCode()
        result = 31 * result + outgoingMovementList.hashCode()
        result = 31 * result + (if (isCustomizedFlag) 1 else 0)
        result = 31 * result + (if (isEditableFlag) 1 else 0)
        result = 31 * result + (if (isDiscountable) 1 else 0)
        result = 31 * result + flags
        result = 31 * result + (taxAmount?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (commentText?.hashCode() ?: 0)
        result = 31 * result + (subtotalValue?.hashCode() ?: 0)
        result = 31 * result + (if (isSynced) 1 else 0)
        result = 31 * result + (productValue?.hashCode() ?: 0)
        result = 31 * result + getOriginalId().hashCode()
        result = 31 * result + (getOriginalIdSalesMode()?.hashCode() ?: 0)
        result = 31 * result + (getOriginalIdUser()?.hashCode() ?: 0)
        result = 31 * result + getOriginalIdOrder().hashCode()
        result = 31 * result + getOriginalIdSku().hashCode()
        result = 31 * result + getOriginalDescription().hashCode()
        result = 31 * result + (getOriginalIdStockStatus()?.hashCode() ?: 0)
        result = 31 * result + getOriginalQuantity()
        result = 31 * result + getOriginalPaidQuantity()
        result = 31 * result + getOriginalPreparedQuantity()
        result = 31 * result + stockLimit
        result = 31 * result + getOriginalRowNumber()
        result = 31 * result + (previousNote?.hashCode() ?: 0)
        result = 31 * result + (previousProduct?.hashCode() ?: 0)
        result = 31 * result + (modifierList?.hashCode() ?: 0)
        result = 31 * result + newPrice.hashCode()
        result = 31 * result + getOriginalCurrency().hashCode()
        result = 31 * result + originalMenuNumber
        result = 31 * result + originalMenuEntriesOrderItems.hashCode()
        result = 31 * result + (if (isPrimary) 1 else 0)
        result = 31 * result + (if (isOriginalCreated()) 1 else 0)
        result = 31 * result + (if (hasPendingChanges) 1 else 0)
        return result
    }

    // Labels follow the constructor parameter names, with one underscore for current values and
    // two for snapshot values. They ignore the getter names used to read the fields. The output
    // includes notes, ids and both entry lists in full.
    override fun toString() = "MutableMenu(" +
            "_id=$itemId, " +
            "_idSalesMode=${getCategoryValue()}, " +
            "_idUser=$ownerIdValue, " +
            "_idOrder=$skuValue, " +
            "_idSku=$productNameValue, " +
            "_description=$itemName, " +
            "_idStockStatus=$imageUrlValue, " +
            "_quantity=$weightValue, " +
            "_paidQuantity=$rankValue, " +
            "_preparedQuantity=$maxQuantity, " +
            "_course=$selectedCount, " +
            "_rowNumber=$priorityValue, " +
            "_note=$previousNoteValue, " +
            "_modifierValueList=$modifiersValue, " +
            "_price=$priceValue, " +
            "_currency=$currencyValue, " +
            "_menuNumber=$menuNumber, " +
            "_menuEntriesOrderItems=$menuEntriesOrderItems, " +
            "_outgoingMovementList=$outgoingMovementList, " +
            "_live=$isCustomizedFlag, " +
            "_created=$isEditableFlag, " +
            "_updated=$isDiscountable, " +
            "_notSavedUpdateFlag=$flags, " +
            "_variation=$taxAmount, " +
            "_percentageVariation=$discountAmount, " +
            "_variationType=$commentText, " +
            "_componentPrice=$subtotalValue, " +
            "_composition=$isSynced, " +
            "_orderTag=$productValue, " +
            "__id=${getOriginalId()}, " +
            "__idSalesMode=${getOriginalIdSalesMode()}, " +
            "__idUser=${getOriginalIdUser()}, " +
            "__idOrder=${getOriginalIdOrder()}, " +
            "__idSku=${getOriginalIdSku()}, " +
            "__description=${getOriginalDescription()}, " +
            "__idStockStatus=${getOriginalIdStockStatus()}, " +
            "__quantity=${getOriginalQuantity()}, " +
            "__paidQuantity=${getOriginalPaidQuantity()}, " +
            "__preparedQuantity=${getOriginalPreparedQuantity()}, " +
            "__course=$stockLimit, " +
            "__rowNumber=${getOriginalRowNumber()}, " +
            "__note=$previousNote, " +
            "__orderTag=$previousProduct, " +
            "__modifierValueList=$modifierList, " +
            "__price=$newPrice, " +
            "__currency=${getOriginalCurrency()}, " +
            "__menuNumber=$originalMenuNumber, " +
            "__menuEntriesOrderItems=$originalMenuEntriesOrderItems, " +
            "__live=$isPrimary, " +
            "__created=${isOriginalCreated()}, " +
            "__updated=$hasPendingChanges" +
            ")"
}
