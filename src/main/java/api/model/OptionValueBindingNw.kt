package api.model

/**
 * Represents an option value binding with its associated prices and default status.
 *
 * @property id The unique identifier for the binding.
 * @property idOptionValue The ID of the associated option value.
 * @property prices List of product prices related to the binding.
 * @property isDefault Indicates if this is the default binding.
 */
data class OptionValueBindingNw(
    val id: String,
    val idOptionValue: String,
    val prices: List<ProductPrice>?,
    val isDefault: Boolean?
)
