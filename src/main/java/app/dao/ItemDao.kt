/*
 * Item store on BaseDao<ItemDb> with one nullable lookup by id, plus list queries keyed by
 * category id, query text or Sets of ids.
 */
package app.dao

import app.db.ItemDb
import h5.i_2
import h5.r_2

abstract class ItemDao: BaseDao<ItemDb>() {

    /**
     * Takes the Long sync time; item takes a String id.
     */
    abstract fun deleteOutdated(lastSyncTime: Long)

    abstract fun item(id: String): i_2<ItemDb?>

    abstract fun itemsByIds(ids: Set<String>): r_2<List<ItemDb>>

    abstract fun itemListByIdCategory(categoryId: String): r_2<List<ItemDb>>

    abstract fun itemListByIdCategoryAndQuery(categoryId: String, query: String): r_2<List<ItemDb>>

    /**
     * Takes two String Sets, item ids first and then category ids; swapping them still compiles.
     */
    abstract fun itemListByIdOrIdCategory(ids: Set<String>, categoryIds: Set<String>): r_2<List<ItemDb>>

    abstract fun itemListByQuery(query: String): r_2<List<ItemDb>>

    abstract fun itemListStarred(): r_2<List<ItemDb>>

    abstract fun itemListStarredAndQuery(query: String): r_2<List<ItemDb>>
}
