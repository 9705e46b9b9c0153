/*
 * Extends OrderItem as an OrderLine and adds a price change that requires the CHANGE_PRICE
 * permission for every user, owner or not. The new price is rounded to the currency's decimals
 * before it is stored, then compared with the stored price to set or clear the price bit and
 * refresh _updated.
 */
package app.order

import app.error.OrderAccessException
import java.math.BigDecimal
import java.math.RoundingMode

abstract class OrderItemBase(
  _id: String,
  _code: String?,
  _label: String?,
  _idOrder: String,
  _idSku: String,
  _description: String,
  _note: String?,
  _quantity: Int,
  _maxQuantity: Int,
  _minQuantity: Int,
  _weight: Int,
  _rank: Int,
  _imageUrl: String?,
  _modifiers: List<OrderItemModifierValue>?,
  _price: BigDecimal,
  _currency: Currency,
  _taxable: Boolean,
  _customized: Boolean,
  _readOnly: Boolean,
  _discountRate: Int,
  _taxRate: BigDecimal?,
  _taxAmount: BigDecimal?,
  _comment: String?,
  _total: BigDecimal?,
  _synced: Boolean,
  _tag: OrderTag?,
  __id: String,
  __code: String?,
  __label: String?,
  __idOrder: String,
  __idSku: String,
  __description: String,
  __note: String?,
  __quantity: Int,
  __maxQuantity: Int,
  __minQuantity: Int,
  __weight: Int,
  __rank: Int,
  __imageUrl: String?,
  __tag: OrderTag?,
  __modifiers: List<OrderItemModifierValue>?,
  __price: BigDecimal,
  __currency: Currency,
  __taxable: Boolean,
  __customized: Boolean,
  __readOnly: Boolean
) : OrderItem(_id,
  _code,
  _label,
  _idOrder,
  _idSku,
  _description,
  _note,
  _quantity,
  _maxQuantity,
  _minQuantity,
  _weight,
  _rank,
  _imageUrl,
  _modifiers,
  _price,
  _currency,
  _taxable,
  _customized,
  _readOnly,
  _discountRate,
  _taxRate,
  _taxAmount,
  _comment,
  _total,
  _synced,
  _tag,
  __id,
  __code,
  __label,
  __idOrder,
  __idSku,
  __description,
  __note,
  __quantity,
  __maxQuantity,
  __minQuantity,
  __weight,
  __rank,
  __imageUrl,
  __tag,
  __modifiers,
  __price,
  __currency,
  __taxable,
  __customized,
  __readOnly), OrderLine {
  // Example: with currency.decimals 2, 12.345 is stored as 12.35 and 12.344 as 12.34, since
  // HALF_UP rounds a trailing 5 away from zero.
  open fun changePrice(price: BigDecimal, user: User) {
    synchronized(this) {
      // One name serves as both the permission looked up and the operation reported in the
      // exception.
      val operation = "CHANGE_PRICE"
      // validate permission
      user.permissionList.find { it.permission == operation } ?: throw OrderAccessException.PermissionDeniedException(
        operation,
        user,
        "user doesn't have the permission to perform this action"
      )

      // round to the currency's decimals
      val newPrice = price.setScale(currency.decimals, RoundingMode.HALF_UP)
      // The comparison below uses compareTo, which ignores scale, so a stored 12.5 and a new 12.50
      // count as equal and clear the price bit, where equals would not.
      this._price = newPrice

      // (if price didn't change, remove flag)
      if (__price.compareTo(this._price) != 0) _notSavedUpdateFlag =
        _notSavedUpdateFlag or OrderItem2.FLAG_PRICE else _notSavedUpdateFlag =
        _notSavedUpdateFlag and OrderItem2.FLAG_PRICE.inv()
      // set pending-changes
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }
}
