/*
 * Holds an order line's editable values beside their stored copies and exposes the current ones
 * through the OrderItem2 properties. Each change method locks the item, may consult the user's
 * permission list by name, writes the new value, then recomputes the dirty bitmask and the updated
 * flag from the stored copies. Only changeLive and changeQuantity check permissions, and a failed
 * check throws OrderAccessException.PermissionDeniedException before anything is written. Because
 * each field is compared with its stored copy, setting it back to the stored value makes it clean
 * again.
 */
package app.order

import app.error.OrderAccessException
import java.math.BigDecimal

/**
 * Base of an order line. Each change is checked against the user's permissions and compared
 * with the stored value, so that [_notSavedUpdateFlag] tells which fields differ from it.
 */
abstract class OrderItem(
  open val _id: String,
  open val _idSalesMode: String?,
  open val _idUser: String?,
  open val _idOrder: String,
  open val _idSku: String,
  open val _description: String,
  open val _idStockStatus: String?,
  open var _quantity: Int,
  open val _paidQuantity: Int,
  open val _preparedQuantity: Int,
  open var _course: Int,
  open val _rowNumber: Int,
  open var _note: String?,
  open var _modifierValueList: List<OrderItemModifierValue>?,
  open var _price: BigDecimal,
  open val _currency: Currency,
  open var _live: Boolean,
  open val _created: Boolean,
  open var _updated: Boolean,
  open var _notSavedUpdateFlag: Int,
  open val _variation: BigDecimal?,
  open val _percentageVariation: BigDecimal?,
  open val _variationType: String?,
  open val _componentPrice: BigDecimal?,
  open val _composition: Boolean,
  open var _orderTag: OrderTag?,
  __id: String,
  __idSalesMode: String?,
  __idUser: String?,
  __idOrder: String,
  __idSku: String,
  __description: String,
  __idStockStatus: String?,
  open val __quantity: Int,
  __paidQuantity: Int,
  __preparedQuantity: Int,
  open val __course: Int,
  __rowNumber: Int,
  open val __note: String?,
  open val __orderTag: OrderTag?,
  open val __modifierValueList: List<OrderItemModifierValue>?,
  open val __price: BigDecimal,
  __currency: Currency,
  open val __live: Boolean,
  __created: Boolean,
  open val __updated: Boolean,
) : OrderItem2 {
  // The current values are the ones with one underscore, the stored ones those with two. Each
  // change sets or clears its bit of _notSavedUpdateFlag, and _updated stays true while any bit is
  // set or the stored item was already updated.

  override val updated: Boolean
    get() = _updated

  /**
   * Each property returns the single-underscore value, so reads see edits at once, before they are
   * saved.
   */
  override val price: BigDecimal
    get() = _price

  override val idUser: String?
    get() = _idUser

  override val live: Boolean
    get() = _live

  override val componentPrice: BigDecimal?
    get() = _componentPrice

  override val idSalesMode: String?
    get() = _idSalesMode

  override val rowNumber: Int
    get() = _rowNumber

  override val idSku: String
    get() = _idSku

  override val currency: Currency
    get() = _currency

  override val created: Boolean
    get() = _created

  override val idOrder: String
    get() = _idOrder

  override val id: String
    get() = _id

  override val percentageVariation: BigDecimal?
    get() = _percentageVariation

  override val variationType: String?
    get() = _variationType

  override val variation: BigDecimal?
    get() = _variation

  override val orderTag: OrderTag?
    get() = _orderTag

  override val note: String?
    get() = _note

  override val preparedQuantity: Int
    get() = _preparedQuantity

  override val paidQuantity: Int
    get() = _paidQuantity

  override val course: Int
    get() = _course

  override val quantity: Int
    get() = _quantity

  override val idStockStatus: String?
    get() = _idStockStatus

  override val modifierValueList: List<OrderItemModifierValue>?
    get() = _modifierValueList

  override val composition: Boolean
    get() = _composition

  override val description: String
    get() = _description

  // Any user may change the course; the user argument goes unchecked here.
  open fun changeCourse(course: Int, user: User) {
    // The lock keeps the value, its bit and _updated changing together, so another caller
    // synchronized on this item never sees one without the others.
    synchronized(this) {
      _course = course
      // Example: with a stored course of 2, changing to 3 sets the course bit, and changing back
      // to 2 clears it again.
      _notSavedUpdateFlag = if (_course != __course) _notSavedUpdateFlag or OrderItem2.FLAG_COURSE else
        _notSavedUpdateFlag and OrderItem2.FLAG_COURSE.inv()
      // Example: with no bits left and __updated false, _updated becomes false; if __updated was
      // true, it stays true whatever the mask holds.
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }

  // Restoring (live = true) passes the same permission checks as deleting.
  open fun changeLive(live: Boolean, user: User) {
    synchronized(this) {
      // A null idUser never equals a non-null user.id, so such items go through the others branch.
      // For another user's item the others permission is needed whatever created holds; for one's
      // own item the check runs only when created is false.
      if (idUser != user.id) {
        // Only the presence of a permission with that exact name matters; the found entry is
        // discarded, and a missing one throws.
        user.permissionList.find { it.permission == "DELETE_OTHERS_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OTHERS_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      } else if (!created) {
        // own items need a permission once they are no longer drafts
        user.permissionList.find { it.permission == "DELETE_OWN_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OWN_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      }
      // Reached only after the checks pass, so a denied call leaves the value, the mask and
      // _updated as they were.
      _live = live
      // This bit comes from OrderLine while the others come from OrderItem2; they share one Int,
      // so each flag toggles only its own bit as long as the constants differ.
      _notSavedUpdateFlag = if (_live != __live) _notSavedUpdateFlag or OrderLine.FLAG_LIVE else
        _notSavedUpdateFlag and OrderLine.FLAG_LIVE.inv()
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }

  open fun changeModifierValueList(modifierValueList: List<OrderItemModifierValue>?, user: User) {
    synchronized(this) {
      _modifierValueList = modifierValueList
      // List != compares contents, so a new list equal element by element to the stored one clears
      // the bit, while null against an empty list counts as a change.
      _notSavedUpdateFlag = if (_modifierValueList != __modifierValueList) _notSavedUpdateFlag or OrderItem2.FLAG_MODIFIERS else
        _notSavedUpdateFlag and OrderItem2.FLAG_MODIFIERS.inv()
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }

  open fun changeNote(note: String?, user: User) {
    synchronized(this) {
      _note = note
      // Strings compare by content, not identity, so re-entering the stored text clears the note
      // bit.
      _notSavedUpdateFlag = if (_note != __note) _notSavedUpdateFlag or OrderItem2.FLAG_NOTE else
        _notSavedUpdateFlag and OrderItem2.FLAG_NOTE.inv()
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }

  open fun changeOrderTag(orderTag: OrderTag?, user: User) {
    synchronized(this) {
      _orderTag = orderTag
      _notSavedUpdateFlag = if (_orderTag != __orderTag) _notSavedUpdateFlag or OrderItem2.FLAG_ORDER_TAG else
        _notSavedUpdateFlag and OrderItem2.FLAG_ORDER_TAG.inv()
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }

  open fun changeQuantity(quantity: Int, user: User) {
    synchronized(this) {
      // lowering the quantity counts as deleting
      if (idUser != user.id) {
        // A lowering is measured against the stored __quantity, not the current value. Example:
        // stored 5, current already raised to 8; setting 6 needs no permission since 6 is not
        // below 5, but setting 4 does. Raising never needs one.
        if (quantity < __quantity) {
          user.permissionList.find { it.permission == "DELETE_OTHERS_ORDER_ITEM" }
            ?: throw OrderAccessException.PermissionDeniedException(
              "DELETE_OTHERS_ORDER_ITEM",
              user,
              "user doesn't have the permission to perform this action"
            )
        }
      } else if (quantity < __quantity) {
        // Unlike changeLive, the own-item check here ignores created.
        user.permissionList.find { it.permission == "DELETE_OWN_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OWN_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      }
      _quantity = quantity
      // Example: stored 5, an earlier change to 4 set the quantity bit, and setting 5 again clears
      // it.
      _notSavedUpdateFlag = if (_quantity != __quantity) _notSavedUpdateFlag or OrderItem2.FLAG_QUANTITY else
        _notSavedUpdateFlag and OrderItem2.FLAG_QUANTITY.inv()
      _updated = _notSavedUpdateFlag != 0 || __updated
    }
  }
}
