/*
 * Loads a SKU's courses by first fetching the SKU by id, then querying courses with the id of that
 * SKU's item.
 */
package app.order2

import app.order.Course
import data.access.AccountRepository
import data.access.ReportQuery
import h5.r_2

class CourseSkuLoader(
        private val courseRepository: AccountRepository,
        private val skuRepository: ReportQuery
) {

    fun observeCoursesForSku(idSku: String): r_2<List<Course>> {
        return skuRepository.getSku(idSku).h { sku ->
            courseRepository.getCourses(sku.item.id)
        }
    }

}
