/*
 * Describes an item with display flags, a tax rate, prices, SKUs and optional option bindings.
 */
package api.model

import java.math.BigDecimal

/**
 * Nullable positions and binding lists let a missing value differ from zero or an empty list.
 */
data class ItemNw(
    val id: String,
    val descriptionLabel: String,
    val color: String,
    val menu: Boolean,
    val multivariant: Boolean,
    val soldByWeight: Boolean,
    val taxRate: BigDecimal,
    val position: Int?,
    val starred: Boolean,
    val starredPosition: Int?,
    val soldOnlyInComposition: Boolean,
    val composition: Boolean,
    val prices: List<ProductPrice>,
    val skus: List<SkuNw>,
    val optionBindings: List<OptionBindingNw>?,
    val optionValueBindings: List<OptionValueBindingNw>?
)
