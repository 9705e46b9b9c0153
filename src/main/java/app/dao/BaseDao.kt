package app.dao

abstract class BaseDao<T> {

    abstract fun insertOrIgnore(item: T): Long

    abstract fun insertAllOrIgnore(items: List<T>): List<Long>

    abstract fun update(item: T)

    abstract fun updateAll(items: List<T>)

    // An id of -1 means the ignoring insert skipped the item, so the stored row is updated with it.
    open fun upsert(item: T) {
        if (insertOrIgnore(item) == -1L) {
            update(item)
        }
    }

    // Updates only the items the ignoring insert skipped (id -1).
    open fun upsertAll(items: List<T>) {
        // Relies on ids matching items by position: ids [5, -1, 7] update only items[1].
        val ignored = insertAllOrIgnore(items).withIndex().filter { it.value == -1L }.map { i -> items[i.index] }
        // No updateAll call when nothing was skipped.
        if (ignored.isNotEmpty()) {
            updateAll(ignored)
        }
    }
}
