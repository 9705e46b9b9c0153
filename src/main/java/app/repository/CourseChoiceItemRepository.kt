/*
 * Resolves the catalog items and prices offered for one course from its stored choice rows. Rows
 * are read on databaseScheduler and split into a map keyed by item id and a map keyed by category
 * id. Both key sets go to listByIds in one call, and each returned item becomes a CourseChoice
 * with the matching row's course, multiplier and price.
 */
package app.repository

import app.order.CourseChoice
import app.dao.CourseChoiceDao
import data.access.CatalogRepository
import data.access.TagSearch
import io.reactivex.Scheduler
import h5.r_2

class CourseChoiceItemRepository(
    private val databaseScheduler: Scheduler,
    private val courseChoiceDao: CourseChoiceDao,
    private val itemRepository: CatalogRepository
) : TagSearch {
    /**
     * Rows with neither idItem nor idCategory drop out of both maps. associateBy keeps the last
     * row for a repeated key, so of two rows for one item only the later one sets its price.
     */
    override fun searchTags(idCourse: String): r_2<List<CourseChoice>> {
        // An item from listByIds that matches no row by its id or its category makes the mapping
        // throw RuntimeException for the whole list, rather than skipping that item.
        return courseChoiceDao
            .courseChoices(idCourse)
            .u(databaseScheduler)
            .h { courseChoiceList ->
                courseChoiceList
                    .filter { it.idItem != null }
                    .associateBy { it.idItem!! }
                    .let { courseChoiceMapByItem ->
                        courseChoiceList
                            .filter { it.idCategory != null }
                            .associateBy { it.idCategory!! }
                            .let { courseChoiceMapByCategory ->
                                itemRepository
                                    .listByIds(
                                        courseChoiceMapByItem.keys,
                                        courseChoiceMapByCategory.keys
                                    )
                                    .m { itemList ->
                                        itemList
                                            .map { item ->
                                                // A choice bound to the item wins over one bound to its category
                                                val courseChoiceDB = courseChoiceMapByItem[item.id]
                                                    ?: courseChoiceMapByCategory[item.idCategory]
                                                    ?: throw RuntimeException()
                                                // Example: choice A has idItem i1 at price 2 and
                                                // choice B has idCategory c1 at price 1; item i1 in
                                                // c1 gets price 2, any other c1 item gets 1.
                                                CourseChoice(
                                                    idCourse = courseChoiceDB.idCourse,
                                                    multiplier = courseChoiceDB.multiplier,
                                                    item = item,
                                                    price = courseChoiceDB.price
                                                )
                                            }
                                    }
                            }
                    }
            }
    }
}
