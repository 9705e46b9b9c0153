/*
 * Serves categories as a frame source by reading the DAO's ordered category rows with
 * databaseScheduler and converting each CategoryDb to a Category.
 */
package app.repository

import app.dao.CategoryDao
import app.db.CategoryDb
import app.order.Category
import data.access.FrameSource
import io.reactivex.Scheduler
import h5.r_2

class CategoryRepositoryImpl(
    private val databaseScheduler: Scheduler,
    private val categoryDao: CategoryDao,
) : FrameSource {

    private fun toCategory(categoryDb: CategoryDb): Category {
        return Category(categoryDb.id, categoryDb.description)
    }

    override fun listFrames(): r_2<List<Category>> {
        // The lambda passed to m maps the whole list in the order findAllOrdered returned it,
        // keeping only each row's id and description.
        return categoryDao.findAllOrdered()
            .u(databaseScheduler)
            .m { categoryDbs -> categoryDbs.map(::toCategory) }
    }
}
