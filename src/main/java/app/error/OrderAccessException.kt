package app.error

import app.order.Bill
import app.order.User

/**
 * Each subtype fixes its permission name, except PermissionDeniedException, which takes it from the caller. The base
 * fields are private, so read the subtype properties.
 */
sealed class OrderAccessException(private val permission: String, private val user: User, message: String) : RuntimeException(message) {
    data class PermissionDeniedException(val permission: String, val user: User, val msg: String) : OrderAccessException(permission, user, msg)
    data class EditOthersOrderException(val user: User, val order: Bill, val msg: String) : OrderAccessException("EDIT_OTHERS_ORDER", user, msg)
    data class EditOrderAfterPrintedBillException(val user: User, val order: Bill, val msg: String) : OrderAccessException("EDIT_ORDER_AFTER_PRINTED_BILL", user, msg)
    data class PayOrderException(val user: User, val msg: String) : OrderAccessException("PAY_ORDER", user, msg)
}
