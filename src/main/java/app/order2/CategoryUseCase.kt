/*
 * Gives callers the category list by delegating directly to the frame source's listFrames.
 */
package app.order2

import app.order.Category
import data.access.FrameSource

class CategoryUseCase(
    private val categoryRepository: FrameSource
) {

    fun getCategories(): h5.r_2<List<Category>> {
        return categoryRepository.listFrames()
    }

}
