package app.dao

import app.db.SkuDb
import h5.i_2
import h5.r_2

abstract class SkuDao: BaseDao<SkuDb>() {

    /**
     * Result may be null for an unknown id.
     */
    abstract fun getById(id: String): i_2<SkuDb?>

    /**
     * Ids come as a Set, so each id is passed only once.
     */
    abstract fun getByIds(ids: Set<String>): r_2<List<SkuDb>>

    abstract fun getByCategoryId(categoryId: String): r_2<List<SkuDb>>

    abstract fun getByCategoryIds(categoryIds: Set<String>): r_2<List<SkuDb>>

    abstract fun getByCategoryAndIds(categoryId: String, ids: Set<String>): r_2<List<SkuDb>>

    abstract fun getByCategoryAndName(categoryId: String, name: String): r_2<List<SkuDb>>

    abstract fun getByCategoryNameAndIds(categoryId: String, name: String, ids: Set<String>): r_2<List<SkuDb>>
}
