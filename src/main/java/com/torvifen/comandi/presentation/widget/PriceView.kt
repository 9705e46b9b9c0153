/*
 * Shows a price as text: setPrice hands the currency and amount to PriceFormatter and puts the
 * returned string in the view, replacing any earlier text.
 */
package com.torvifen.comandi.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.format.PriceFormatter
import app.order.Currency
import java.math.BigDecimal

/** A text view that shows a price in its currency. */
class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setPrice(currency: Currency, price: BigDecimal) {
        text = PriceFormatter.formatPrice(currency, price)
    }
}
