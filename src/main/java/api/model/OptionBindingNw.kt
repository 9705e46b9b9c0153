/*
 * Data record tying an option, by id, to a binding type and a position.
 */
package api.model

data class OptionBindingNw(
    val id: String,
    val idOption: String,
    val bindingType: BindingType,
    val position: Int
) {

    enum class BindingType {
        OPTIONAL, FEATURE
    }
}
