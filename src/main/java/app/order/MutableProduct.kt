package app.order

import app.error.InvalidCourseValueException
import app.error.InvalidPriceValueException
import app.error.InvalidQuantityValueException
import app.error.InvalidWeightValueException
import app.error.UpdateWeightNotAllowedException
import java.math.BigDecimal

/**
 * The double-underscore weight and updated values are the baseline that updateWeight compares the
 * current values against.
 */
data class MutableProduct(
    override val _id: String,
    override val _idSalesMode: String?,
    override val _idUser: String?,
    override val _idOrder: String,
    override val _idSku: String,
    override val _description: String,
    private val _soldByWeight: Boolean,
    override val _idStockStatus: String?,
    override var _quantity: Int,
    override val _paidQuantity: Int,
    override val _preparedQuantity: Int,
    override var _course: Int,
    override val _rowNumber: Int,
    override var _note: String?,
    override var _modifierValueList: List<OrderItemModifierValue>?,
    override var _price: BigDecimal,
    override val _currency: Currency,
    private var _weight: BigDecimal?,
    override var _live: Boolean,
    override val _created: Boolean,
    override var _updated: Boolean,
    override var _notSavedUpdateFlag: Int,
    override val _variation: BigDecimal?,
    override val _percentageVariation: BigDecimal?,
    override val _variationType: String?,
    override val _componentPrice: BigDecimal?,
    override val _composition: Boolean,
    override var _orderTag: OrderTag?,
    val __id: String,
    val __idSalesMode: String?,
    val __idUser: String?,
    val __idOrder: String,
    val __idSku: String,
    val __description: String,
    private val __soldByWeight: Boolean,
    val __idStockStatus: String?,
    override val __quantity: Int,
    val __paidQuantity: Int,
    val __preparedQuantity: Int,
    override val __course: Int,
    val __rowNumber: Int,
    override val __note: String?,
    override val __orderTag: OrderTag?,
    override val __modifierValueList: List<OrderItemModifierValue>?,
    override val __price: BigDecimal,
    val __currency: Currency,
    private val __weight: BigDecimal?,
    override val __live: Boolean,
    val __created: Boolean,
    override val __updated: Boolean
) : OrderItemBase(
    _id, _idSalesMode, _idUser, _idOrder, _idSku, _description, _idStockStatus, _quantity,
    _paidQuantity, _preparedQuantity, _course, _rowNumber, _note, _modifierValueList, _price,
    _currency, _live, _created, _updated, _notSavedUpdateFlag, _variation, _percentageVariation,
    _variationType, _componentPrice, _composition, _orderTag, __id, __idSalesMode,
    __idUser, __idOrder, __idSku, __description, __idStockStatus,
    __quantity, __paidQuantity, __preparedQuantity, __course,
    __rowNumber, __note, __orderTag, __modifierValueList, __price,
    __currency, __live, __created, __updated
), OrderItem3 {

    // Runs after the superclass constructor, so the inherited values checked here are already set.
    // Any violation makes construction fail; a zero quantity and a zero price pass, a course of
    // zero does not.
    init {
        if (course <= 0) {
            throw InvalidCourseValueException("course must be positive")
        }
        if (quantity < 0) {
            throw InvalidQuantityValueException("quantity can't be negative")
        }
        if (price < BigDecimal.ZERO) {
            throw InvalidPriceValueException("price can't be negative")
        }
        // A null weight is accepted without any check.
        weight?.let { weight ->
            if (weight < BigDecimal.ZERO) {
                throw InvalidWeightValueException("weight can't be negative")
            }
        }
    }

    override val soldByWeight: Boolean
        get() = _soldByWeight

    override val weight: BigDecimal?
        get() = _weight

    /**
     * Updates the weight of an item sold by weight and sets or clears the
     * weight change flag depending on whether the new weight differs from
     * the original one.
     *
     * @param weight The new weight of the product.
     * @param user The user performing the update.
     * @throws UpdateWeightNotAllowedException If the item is not sold by weight.
     */
    fun updateWeight(weight: BigDecimal?, user: User) {
        // Locking on the instance keeps the weight, the flag bits and _updated consistent across
        // concurrent updateWeight calls.
        synchronized(this) {
            if (!soldByWeight) {
                throw UpdateWeightNotAllowedException(
                    "can't update weight on item not sold by weight"
                )
            }
            _weight = weight
            // Weights are compared by value when both are present.
            val weightChanged =
                if (weight != null) {
                    // compareTo ignores scale, so 2.5 against 2.50 counts as unchanged, where
                    // equals would report a change. A new weight with no original weight always
                    // counts as changed.
                    __weight
                        ?.let { previousWeight ->
                            previousWeight.compareTo(weight) != 0
                        }
                        ?: (_weight != __weight)
                } else {
                    // Clearing the weight counts as a change only when an original weight existed.
                    _weight != __weight
                }
            // Only the weight bit is set or cleared; other pending flags are kept. Setting the
            // weight back to the original clears the bit, so _updated can fall back to __updated.
            _notSavedUpdateFlag =
                if (weightChanged) {
                    _notSavedUpdateFlag or OrderItem3.FLAG_WEIGHT
                } else {
                    _notSavedUpdateFlag and OrderItem3.FLAG_WEIGHT.inv()
                }

            // While any unsaved change flag is set the item counts as updated
            _updated = _notSavedUpdateFlag != 0 || __updated
        }
    }
}
