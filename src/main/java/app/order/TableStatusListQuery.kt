package app.order

/** Query for the table status list. */
data class TableStatusListQuery(
    val ownerFilter: TableOwnerFilter,
    val idRoom: String?,
    val sortOrder: TableSortOrder,
    val name: String?,
) {
    /**
     * These constants set which tables the query returns, by owner.
     */
    enum class TableOwnerFilter { ALL, FREE, BUSY, MINE }
}
