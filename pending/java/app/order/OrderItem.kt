package app.order

import app.error.OrderAccessException
import java.math.BigDecimal

/**
 * Base of an order line. Each change is checked against the user's permissions and compared
 * with the stored value, so that [flags] tells which fields differ from it.
 */
abstract class OrderItem(
  private var _id: String,
  private var _code: String?,
  private var _label: String?,
  private var _idOrder: String,
  private var _idSku: String,
  private var _description: String,
  private var _note: String?,
  private var _quantity: Int,
  private var _maxQuantity: Int,
  private var _minQuantity: Int,
  private var _weight: Int,
  private var _rank: Int,
  private var _imageUrl: String?,
  private var _modifiers: List<OrderItemModifierValue>?,
  private var _price: BigDecimal,
  private var _currency: Currency2,
  private var _taxable: Boolean,
  private var _customized: Boolean,
  private var _readOnly: Boolean,
  private var _discountRate: Int,
  open val _taxRate: BigDecimal?,
  open val _taxAmount: BigDecimal?,
  open val _comment: String?,
  private var _total: BigDecimal?,
  open val _synced: Boolean,
  private var _tag: OrderTag?,
  private var __id: String,
  private var __code: String?,
  private var __label: String?,
  private var __idOrder: String,
  private var __idSku: String,
  private var __description: String,
  private var __note: String?,
  private var __quantity: Int,
  private var __maxQuantity: Int,
  private var __minQuantity: Int,
  private var __weight: Int,
  private var __rank: Int,
  private var __imageUrl: String?,
  private var __tag: OrderTag?,
  private var __modifiers: List<OrderItemModifierValue>?,
  private var __price: BigDecimal,
  private var __currency: Currency2,
  private var __taxable: Boolean,
  private var __customized: Boolean,
  private var __readOnly: Boolean,
) : OrderedItem {
  /**
   * A flag register to track changes in order.
   */
  abstract var flags: Int

  // Each change method recomputes this as flags != 0 or isNew.
  abstract var hasPendingChanges: Boolean

  // A new item stays pending even after every flag clears.
  abstract val isNew: Boolean

  abstract val draftValue: Boolean

  /**
   * Base
   */
  abstract val idValue: String

  abstract val orderIdValue: String

  abstract val skuIdValue: String

  abstract val descriptionValue: String

  abstract val codeValue: String?

  abstract val labelValue: String?

  abstract val ownerIdValue: String?

  abstract val weightValue: Int

  abstract val maxQuantityValue: Int

  abstract val minQuantityValue: Int

  abstract val readOnlyValue: Boolean

  /**
   * Priority
   */
  abstract var priorityValue: Int

  // Baseline for the PRIORITY flag; returning to it clears that bit.
  abstract val previousPriority: Int

  /**
   * Deleted
   */
  abstract var deletedValue: Boolean

  abstract val previousDeleted: Boolean

  /**
   * Modifiers
   */
  abstract var modifiersValue: List<OrderItemModifierValue>?

  abstract val previousModifiers: List<OrderItemModifierValue>?

  /**
   * Note
   */
  abstract var noteValue: String?

  abstract val previousNote: String?

  /**
   * Tag
   */
  abstract var tagValue: OrderTag?

  abstract val previousTag: OrderTag?

  /**
   * Quantity
   */
  abstract var quantityValue: Int

  // Baseline for the QUANTITY flag and for the decrease permission check.
  abstract val previousQuantity: Int

  /**
   * Price
   */
  abstract val priceValue: BigDecimal

  abstract val previousPrice: BigDecimal

  abstract val currencyValue: Currency2

  override val readOnly: Boolean
    get() = readOnlyValue

  override val price: BigDecimal
    get() = priceValue

  override val ownerId: String?
    get() = ownerIdValue

  override val isDeleted: Boolean
    get() = deletedValue

  // Reports the stored price, not the current one.
  override val initialPrice: BigDecimal
    get() = previousPrice

  override val code: String?
    get() = codeValue

  override val weight: Int
    get() = weightValue

  override val skuId: String
    get() = skuIdValue

  override val currency: Currency2
    get() = currencyValue

  override val isDraft: Boolean
    get() = draftValue

  override val orderId: String
    get() = orderIdValue

  override val id: String
    get() = idValue

  // These read constructor values directly rather than abstract members.
  override val taxAmount: BigDecimal?
    get() = _taxAmount

  override val comment: String?
    get() = _comment

  override val taxRate: BigDecimal?
    get() = _taxRate

  override val tag: OrderTag?
    get() = tagValue

  override val note: String?
    get() = noteValue

  override val minQuantity: Int
    get() = minQuantityValue

  override val maxQuantity: Int
    get() = maxQuantityValue

  override val priority: Int
    get() = priorityValue

  override val quantity: Int
    get() = quantityValue

  override val label: String?
    get() = labelValue

  override val modifiers: List<OrderItemModifierValue>?
    get() = modifiersValue

  override val synced: Boolean
    get() = _synced

  override val description: String
    get() = descriptionValue

  // Any user may change priority; the user argument goes unchecked here.
  open fun changePriority(priority: Int, user: User) {
    // Serialises change methods on this instance so flag updates don't interleave.
    synchronized(this) {
      priorityValue = priority
      flags = if (priorityValue != previousPriority) flags or OrderedItem.Flags.PRIORITY else
        flags and OrderedItem.Flags.PRIORITY.inv()
      hasPendingChanges = flags != 0 || isNew
    }
  }

  // Restoring (deleted = false) passes the same permission checks as deleting.
  open fun changeDeleted(deleted: Boolean, user: User) {
    synchronized(this) {
      // Someone else's item needs DELETE_OTHERS whether or not it is a draft; own drafts need
      // nothing.
      if (ownerId != user.id) {
        user.permissionList.find { it.permission == "DELETE_OTHERS_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OTHERS_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      } else if (!isDraft) {
        // own items need a permission once they are no longer drafts
        user.permissionList.find { it.permission == "DELETE_OWN_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OWN_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      }
      // Checks run before any write, so a denial leaves the item unchanged.
      deletedValue = deleted
      flags = if (deletedValue != previousDeleted) flags or OrderedItem.Flags.DELETED else
        flags and OrderedItem.Flags.DELETED.inv()
      // Must run after the flag update so it sees the new bits.
      hasPendingChanges = flags != 0 || isNew
    }
  }

  open fun changeModifiers(modifiers: List<OrderItemModifierValue>?, user: User) {
    synchronized(this) {
      modifiersValue = modifiers
      // null and an empty list count as different, so switching between them sets the flag.
      flags = if (modifiersValue != previousModifiers) flags or OrderedItem.Flags.MODIFIERS else
        flags and OrderedItem.Flags.MODIFIERS.inv()
      hasPendingChanges = flags != 0 || isNew
    }
  }

  open fun changeNote(note: String?, user: User) {
    synchronized(this) {
      // Notes need no permission; setting the stored text again clears the flag.
      noteValue = note
      flags = if (noteValue != previousNote) flags or OrderedItem.Flags.NOTE else
        flags and OrderedItem.Flags.NOTE.inv()
      hasPendingChanges = flags != 0 || isNew
    }
  }

  open fun changeTag(tag: OrderTag?, user: User) {
    synchronized(this) {
      // Tags need no permission; equality decides whether the TAG bit stays.
      tagValue = tag
      flags = if (tagValue != previousTag) flags or OrderedItem.Flags.TAG else
        flags and OrderedItem.Flags.TAG.inv()
      hasPendingChanges = flags != 0 || isNew
    }
  }

  // Only decreases below the stored quantity need permission; draft status is not considered.
  open fun changeQuantity(quantity: Int, user: User) {
    synchronized(this) {
      // lowering the quantity counts as deleting
      if (ownerId != user.id) {
        // Compared against the stored value, not the current one: stored 5, current 8, new 6 needs
        // nothing; new 4 does.
        if (quantity < previousQuantity) {
          user.permissionList.find { it.permission == "DELETE_OTHERS_ORDER_ITEM" }
            ?: throw OrderAccessException.PermissionDeniedException(
              "DELETE_OTHERS_ORDER_ITEM",
              user,
              "user doesn't have the permission to perform this action"
            )
        }
      } else if (quantity < previousQuantity) {
        user.permissionList.find { it.permission == "DELETE_OWN_ORDER_ITEM" }
          ?: throw OrderAccessException.PermissionDeniedException(
            "DELETE_OWN_ORDER_ITEM",
            user,
            "user doesn't have the permission to perform this action"
          )
      }
      // Written only after the permission check has passed.
      quantityValue = quantity
      flags = if (quantityValue != previousQuantity) flags or OrderedItem.Flags.QUANTITY else
        flags and OrderedItem.Flags.QUANTITY.inv()
      hasPendingChanges = flags != 0 || isNew
    }
  }
}
