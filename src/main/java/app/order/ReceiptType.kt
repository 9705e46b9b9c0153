/*
 * Lists two receipt kinds, RECEIPT and BILL, in this ordinal order.
 */
package app.order

enum class ReceiptType {
    RECEIPT,
    BILL
}
