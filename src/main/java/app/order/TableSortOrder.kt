package app.order

/**
 * Enum for sorting the table orders
 */
enum class TableSortOrder {
    /**
     * Each name pairs a direction with its sort key: table name or seats available.
     */
    DescendingForName,
    AscendingForName,
    DescendingForSeatsAvailable,
    AscendingForSeatsAvailable
}
