/*
 * Describes one SKU of an item, where every field except id and descriptionLabel is nullable.
 */
package api.model

data class SkuNw (
        val id: String,
        val descriptionLabel: String,
        val code: String?,
        val position: Int?,
        val prices: List<ProductPrice>?,
        val skuOptionValues: List<SkuOptionValueNw>?,
        val stockStatus: StockStatusNw?
)
