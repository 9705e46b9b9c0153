package app.order

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Represents an item in the catalog.
 *
 * @param id The unique identifier of the item
 * @param idCategory The identifier of the category of the item
 * @param description The description of the item
 * @param color The color of the item
 * @param menu Whether the item is a menu
 * @param multivariant Whether the item is multivariant
 * @param soldByWeight Whether the item is sold by weight
 * @param taxRate The tax rate of the item
 * @param currency The currency of the item
 * @param soldOnlyInComposition Whether the item is sold only in composition
 * @param composition Whether the item is a composition
 * @param priceList The list of prices of the item
 * @param skuList The list of SKUs of the item
 *
 * @see Sku
 * @see Price
 */
class Item(val id: String,
                    val idCategory: String,
                    val description: String,
                    val color: String,
                    val menu: Boolean,
                    val multivariant: Boolean,
                    val soldByWeight: Boolean,
                    val taxRate: BigDecimal,
                    val currency: Currency,
                    private val soldOnlyInComposition: Boolean,
                    val composition: Boolean,
                    private val priceList: List<Price>,
                    val skuList: List<Sku>,
                    private val keySortPositionDescription: String,
                    private val keySortStarredPositionDescription: String) {

    /**
     * Returns the line price of an item by the sales mode.
     */
    fun resolvePrice(salesMode: SalesMode?, withTax: Boolean): BigDecimal {
        // Try getting line price by sales mode
        val salesModePrice = salesMode?.let { mode -> this.priceList.firstOrNull { it.idSalesMode == mode.id && it.price != null } }

        // A price tied to the sales mode wins and is returned as stored. No tax conversion
        // happens, even when withTax is set or the mode has its own tax rate. Only entries with a
        // non-null price match, and the first in list order is used.
        if (salesModePrice != null)
            // The non-null filter above means this never throws.
            return salesModePrice.price!!

        // Otherwise get the price that doesn't reference sales mode
        val nonSalesModePrice = this.priceList.firstOrNull { it.idSalesMode == null && it.price != null} ?: return BigDecimal.ZERO

        // Reached only when a general price exists; without one the method has already returned
        // zero.
        val priceValue = nonSalesModePrice.price!!

        // If the sales mode has not a tax rate defined
        // or if the price without tax was requested,
        // just return the price from the price list
        if (withTax) {
            // A null sales mode, or one without a tax rate, leaves the list price unchanged.
            val salesModeTaxRate = salesMode?.taxRate

            // Example: list price 12.20 with item tax 22 and mode tax 10 gives 12.20 / 1.22 = 10,
            // times 1.10 = 11.00 at two currency decimals. Intermediate steps keep 34 significant
            // digits, so rounding happens once, at the end.
            if (salesModeTaxRate != null) {
                // If the sales mode overrides the tax rate we have to
                // compute the line price (without tax) based on the
                // item's tax rate and the re-add the tax (from the
                // sales mode's tax rate).
                return priceValue
                        .divide(BigDecimal.ONE.add(this.taxRate.divide(BigDecimal(100), MathContext.DECIMAL128)), MathContext.DECIMAL128)
                        .multiply(BigDecimal.ONE.add(salesModeTaxRate.divide(BigDecimal(100), MathContext.DECIMAL128), MathContext.DECIMAL128))
                        .setScale(this.currency.decimals, RoundingMode.HALF_UP)
            }
        }

        // Only the converted path is rescaled to the currency's decimals; here the stored scale is
        // kept.
        return priceValue
    }

    /**
     * Includes the private sort keys. taxRate compares by value and scale, so 22 and 22.0 differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false
        if (id != other.id) return false
        if (idCategory != other.idCategory) return false
        if (description != other.description) return false
        if (color != other.color) return false
        if (menu != other.menu) return false
        if (multivariant != other.multivariant) return false
        if (soldByWeight != other.soldByWeight) return false
        if (taxRate != other.taxRate) return false
        if (currency != other.currency) return false
        if (soldOnlyInComposition != other.soldOnlyInComposition) return false
        if (composition != other.composition) return false
        if (priceList != other.priceList) return false
        if (skuList != other.skuList) return false
        if (keySortPositionDescription != other.keySortPositionDescription) return false
        if (keySortStarredPositionDescription != other.keySortStarredPositionDescription) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idCategory.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (if (menu) 1 else 0)
        result = 31 * result + (if (multivariant) 1 else 0)
        result = 31 * result + (if (soldByWeight) 1 else 0)
        result = 31 * result + taxRate.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (if (soldOnlyInComposition) 1 else 0)
        result = 31 * result + (if (composition) 1 else 0)
        result = 31 * result + priceList.hashCode()
        result = 31 * result + skuList.hashCode()
        result = 31 * result + keySortPositionDescription.hashCode()
        result = 31 * result + keySortStarredPositionDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(id=" + this.id + ", idCategory=" + this.idCategory +
                ", description=" + this.description + ", color=" + this.color +
                ", menu=" + this.menu + ", multivariant=" + this.multivariant +
                ", soldByWeight=" + this.soldByWeight + ", taxRate=" + this.taxRate +
                ", currency=" + this.currency + ", soldOnlyInComposition=" + this.soldOnlyInComposition +
                ", composition=" + this.composition + ", priceList=" + this.priceList +
                ", skuList=" + this.skuList + ", keySortPositionDescription=" + this.keySortPositionDescription +
                ", keySortStarredPositionDescription=" + this.keySortStarredPositionDescription + ")"
    }
}
