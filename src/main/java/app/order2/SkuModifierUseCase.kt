/*
 * Finds the modifiers for a sku by loading the sku, then asking the modifier source for its item's
 * modifiers.
 */
package app.order2

import app.order.Modifier
import app.order.Sku
import data.access.ReportQuery
import data.access.ThreadSearch

class SkuModifierUseCase(
    private val modifierRepository: ThreadSearch,
    private val skuRepository: ReportQuery
) {

    fun getSkuModifiers(idSku: String, modifierType: String?): h5.r_2<List<Modifier>> {
        return skuRepository.getSku(idSku).h { sku -> getModifiersForSku(modifierType, sku) }
    }

    /**
     * Keyed by the sku's item id, not the sku id; a null modifierType is passed through as is.
     */
    private fun getModifiersForSku(modifierType: String?, sku: Sku): h5.v_2<List<Modifier>> {
        return modifierRepository.getModifiers(
            sku.item.id, modifierType
        )
    }

}
