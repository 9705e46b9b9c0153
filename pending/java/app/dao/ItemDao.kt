package app.dao

import app.db.ItemDb
import h5.i_2
import h5.r_2

abstract class ItemDao: BaseDao<ItemDb>() {

    /**
     * Takes the Long row id; getById takes a String id.
     */
    abstract fun deleteById(id: Long)

    abstract fun getById(id: String): i_2<ItemDb?>

    abstract fun getByIds(ids: Set<String>): r_2<List<ItemDb>>

    abstract fun getByCategoryId(categoryId: String): r_2<List<ItemDb>>

    abstract fun getByCategoryAndName(categoryId: String, name: String): r_2<List<ItemDb>>

    /**
     * Takes two Sets of the same type; keep ids first, then categoryIds.
     */
    abstract fun getByIdsAndCategoryIds(ids: Set<String>, categoryIds: Set<String>): r_2<List<ItemDb>>

    abstract fun getByName(name: String): r_2<List<ItemDb>>

    abstract fun getAll(): r_2<List<ItemDb>>

    abstract fun getByCourseId(courseId: String): r_2<List<ItemDb>>
}
