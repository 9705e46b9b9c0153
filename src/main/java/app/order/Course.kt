package app.order

/**
 * A course of a composite item (a menu): how many of its entries may be chosen. A maxQuantity of
 * zero sets no upper limit.
 */
data class Course(
    val id: String,
    val idItem: String,
    val description: String,
    val maxQuantity: Int,
    val minQuantity: Int,
    val position: Int,
    val orderTicketCourseNumber: Int
)
