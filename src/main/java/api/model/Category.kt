/*
 * Describes a product category with its items and option bindings as immutable data.
 */
package api.model

data class Category(
    val id: String,
    val description: String,
    val position: Int?,
    val items: List<ItemNw>?,
    val optionBindings: List<OptionBindingNw>?,
    val optionValueBindings: List<OptionValueBindingNw>?,
) {
    override fun toString(): String =
        "CategoryNw(id=$id, description=$description, position=$position, items=$items" +
            ", optionBindings=$optionBindings, optionValueBindings=$optionValueBindings)"
}
