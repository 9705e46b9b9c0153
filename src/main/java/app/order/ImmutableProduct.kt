/*
 * Holds one order line's product data as read-only values behind OrderItem3, and rejects an
 * out-of-range course, quantity, price or weight when it is built. Equality, hashing and the text
 * form are written by hand over every constructor property in the same order, so two instances
 * built from the same values behave as one key in maps and sets.
 */
package app.order

import app.error.InvalidCourseValueException
import app.error.InvalidPriceValueException
import app.error.InvalidQuantityValueException
import app.error.InvalidWeightValueException
import java.math.BigDecimal

internal class ImmutableProduct(
        override val id: String,
        override val idSalesMode: String?,
        override val idUser: String?,
        override val idOrder: String,
        override val idSku: String,
        override val description: String,
        override val soldByWeight: Boolean,
        override val idStockStatus: String?,
        override val quantity: Int,
        override val paidQuantity: Int,
        override val preparedQuantity: Int,
        override val course: Int,
        override val rowNumber: Int,
        override val note: String?,
        override val modifierValueList: List<OrderItemModifierValue>?,
        override val price: BigDecimal,
        override val currency: Currency,

        override val weight: BigDecimal?,
        override val live: Boolean,
        override val created: Boolean,
        override val updated: Boolean,
        override val variation: BigDecimal?,
        override val percentageVariation: BigDecimal?,
        override val variationType: String?,
        override val composition: Boolean,
        override val componentPrice: BigDecimal? = null,
        override val orderTag: OrderTag?) : OrderItem3 {

    /**
     * Runs once per construction, so any instance that exists has passed these four checks, and a
     * failing check leaves no object behind.
     */
    init {
        // The lambda runs only when the condition is false; because it throws, the caller gets the
        // domain exception instead of the IllegalArgumentException that require would raise, so
        // course 0 or -1 fails and 1 passes.
        require(course > 0) {
            throw InvalidCourseValueException("course must be positive")
        }
        // Zero is accepted, so a line with quantity 0 is valid while -1 throws
        // InvalidQuantityValueException.
        require(quantity >= 0) {
            throw InvalidQuantityValueException("quantity can't be negative")
        }
        // The >= operator uses compareTo, which ignores scale, so 0.00 passes as zero.
        require(price >= BigDecimal.ZERO) {
            throw InvalidPriceValueException("price can't be negative")
        }
        // A null weight skips the check; a weight of 0 passes and -0.5 throws.
        require(weight == null || weight >= BigDecimal.ZERO) {
            throw InvalidWeightValueException("weight can't be negative")
        }
    }

    /**
     * BigDecimal fields are compared with equals, which counts scale, so prices of 1.5 and 1.50
     * make two products unequal; a null modifierValueList also differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableProduct) return false
        if (id != other.id) return false
        if (idSalesMode != other.idSalesMode) return false
        if (idUser != other.idUser) return false
        if (idOrder != other.idOrder) return false
        if (idSku != other.idSku) return false
        if (description != other.description) return false
        if (soldByWeight != other.soldByWeight) return false
        if (idStockStatus != other.idStockStatus) return false
        if (quantity != other.quantity) return false
        if (paidQuantity != other.paidQuantity) return false
        if (preparedQuantity != other.preparedQuantity) return false
        if (course != other.course) return false
        if (rowNumber != other.rowNumber) return false
        if (note != other.note) return false
        if (modifierValueList != other.modifierValueList) return false
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (weight != other.weight) return false
        if (live != other.live) return false
        if (created != other.created) return false
        if (updated != other.updated) return false
        if (variation != other.variation) return false
        if (percentageVariation != other.percentageVariation) return false
        if (variationType != other.variationType) return false
        if (composition != other.composition) return false
        if (componentPrice != other.componentPrice) return false
        if (orderTag != other.orderTag) return false
        return true
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal products get equal
     * hashes; each step multiplies the running value by 31 and adds the next field's hash, with
     * null as 0, booleans as 1 or 0, and Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (idSalesMode?.hashCode() ?: 0)
        result = 31 * result + (idUser?.hashCode() ?: 0)
        result = 31 * result + idOrder.hashCode()
        result = 31 * result + idSku.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (soldByWeight) 1 else 0)
        result = 31 * result + (idStockStatus?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + paidQuantity
        result = 31 * result + preparedQuantity
        result = 31 * result + course
        result = 31 * result + rowNumber
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (modifierValueList?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (if (live) 1 else 0)
        result = 31 * result + (if (created) 1 else 0)
        result = 31 * result + (if (updated) 1 else 0)
        result = 31 * result + (variation?.hashCode() ?: 0)
        result = 31 * result + (percentageVariation?.hashCode() ?: 0)
        result = 31 * result + (variationType?.hashCode() ?: 0)
        result = 31 * result + (if (composition) 1 else 0)
        result = 31 * result + (componentPrice?.hashCode() ?: 0)
        result = 31 * result + (orderTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints fields in constructor order, and null properties appear as the text null.
     */
    override fun toString(): String {
        return "ImmutableProduct(id=" + this.id + ", idSalesMode=" + this.idSalesMode +
                ", idUser=" + this.idUser + ", idOrder=" + this.idOrder +
                ", idSku=" + this.idSku + ", description=" + this.description +
                ", soldByWeight=" + this.soldByWeight + ", idStockStatus=" + this.idStockStatus +
                ", quantity=" + this.quantity + ", paidQuantity=" + this.paidQuantity +
                ", preparedQuantity=" + this.preparedQuantity + ", course=" + this.course +
                ", rowNumber=" + this.rowNumber + ", note=" + this.note +
                ", modifierValueList=" + this.modifierValueList + ", price=" + this.price +
                ", currency=" + this.currency + ", weight=" + this.weight +
                ", live=" + this.live + ", created=" + this.created + ", updated=" + this.updated +
                ", variation=" + this.variation + ", percentageVariation=" + this.percentageVariation +
                ", variationType=" + this.variationType + ", composition=" + this.composition +
                ", componentPrice=" + this.componentPrice + ", orderTag=" + this.orderTag + ")"
    }

}
