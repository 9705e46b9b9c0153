/*
 * Binds one product row of the order. The row shows the quantity with any paid share, the name and
 * course, and a change-state background. The decrease button is enabled or dimmed by payment
 * state. Option values and a note follow, then, for composite products, the live component entries
 * with their own options. A price-variation line and a tag come last. Taps go to the adapter's
 * Listener with this product. Every view state is set on each bind, and the dynamic layouts are
 * emptied before refilling, because the holder is recycled across products.
 */
package app.order.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.format.PriceFormatter
import app.order.MenuEntry2
import app.order.OptionValue
import app.order.OrderProduct
import app.util.resolveThemeColor
import com.torvifen.comandi.R
import java.math.BigDecimal
import state.TagColors

class OrderItemHolder(
	view: View,
	private val listener: OrderItemAdapter.Listener,
	private val context: Context
) : OrderItemAdapter.OrderViewHolder(view) {
	
	override fun bindMenuItem(menu: OrderProduct) {
		// The product is stored as the row view's tag, so code that holds only the view can read
		// it back.
		itemView.tag = menu
		
		// With a partial payment the text shows the total and unpaid counts; for example quantity
		// 5 with 2 paid gives 5 and 3. Otherwise only the quantity is shown.
		if (menu.paidQuantity > 0) {
			itemView.findViewById<TextView>(ResourceIds.quantityText).text = itemView.context.getString(
				R.string.quantity_unpaied_quantity,
				menu.quantity,
				menu.quantity - menu.paidQuantity
			)
		} else {
			itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(menu.quantity)
		}
		itemView.findViewById<TextView>(ResourceIds.nameText).text = itemView.context.getString(
			R.string.menu_description,
			menu.description,
			menu.course
		)
		
		// A fully paid row disables decrease and dims the texts to 0.3. A quantity of 0 with
		// nothing paid also lands here, since 0 equals 0.
		if (menu.quantity == menu.paidQuantity) {
			itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).apply {
				isEnabled = false
				alpha = 0.3f
			}
			
			itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 0.3f
			itemView.findViewById<TextView>(ResourceIds.detailText).alpha = 0.3f
			itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 0.3f
			itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 0.3f
		} else {
			// A single unpaid unit cannot be decreased further, but the row stays fully opaque.
			if (menu.quantity == 1) {
				itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).apply {
					isEnabled = false
					alpha = 0.3f
				}
				
				// Alphas are reset to 1 in both unpaid branches because a recycled row may have
				// been dimmed on an earlier bind.
				itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 1f
				itemView.findViewById<TextView>(ResourceIds.detailText).alpha = 1f
				itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 1f
				itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 1f
			} else {
				itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).apply {
					isEnabled = true
					alpha = 1f
				}
				
				itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 1f
				itemView.findViewById<TextView>(ResourceIds.detailText).alpha = 1f
				itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 1f
				itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 1f
			}
		}
		
		
		// created takes precedence over updated; otherwise the window background clears any
		// earlier highlight.
		if (menu.created) {
			itemView.findViewById<ConstraintLayout>(ResourceIds.itemContainer).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemCreated))
		} else if (menu.updated) {
			itemView.findViewById<ConstraintLayout>(ResourceIds.itemContainer).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemUpdated))
		} else {
			itemView.findViewById<ConstraintLayout>(ResourceIds.itemContainer).setBackgroundColor(itemView.context.resolveThemeColor(android.R.attr.windowBackground))
		}
		
		// Emptied before adding the options and note, so a recycled row shows only this product's
		// values.
		itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).removeAllViews()
		menu.modifierValueList?.forEach {
			val layout = LayoutInflater.from(itemView.context)
				.inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView
			
			// Types other than the three listed keep the inflated text unchanged but are still
			// added.
			when (it.value.type) {
				OptionValue.OptionValueType.NEGATIVE -> layout.text = itemView.context.getString(
					R.string.negative_option_value,
					it.value.description
				)
				OptionValue.OptionValueType.POSITIVE -> layout.text = itemView.context.getString(
					R.string.positive_option_value,
					it.value.description
				)
				OptionValue.OptionValueType.NEUTRAL -> layout.text = itemView.context.getString(
					R.string.neutral_option_value,
					it.value.description
				)
				else -> {
				
				}
			}
			
			itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(layout)
		}
		
		// The note row appears only when the note is non-null and non-empty.
		menu.note?.takeIf(String::isNotEmpty)?.let {
			val layout = LayoutInflater.from(itemView.context)
				.inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView
			layout.text = menu.note
			itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(layout)
		}
		
		// Cleared even for non-composite products, so components from an earlier bind disappear.
		itemView.findViewById<LinearLayout>(ResourceIds.compositionLayout).removeAllViews()
		if (menu.composition) {
			// Only live entries are listed, in ascending rowNumber.
			menu.menuEntries.filter { it.live }
				.sortedWith(PositionComparator())
				.forEach { entry ->
					val quantity = entry.multiplier * entry.quantity
					// The count prefix appears only above one. For example, multiplier 2 and
					// quantity 3 give "* 6x name", while a count of 1 leaves an empty prefix and
					// two spaces.
					val text = when {
						quantity > 1 -> "${quantity}x"
						else -> ""
					}
					
					val composition = LayoutInflater.from(itemView.context)
						.inflate(R.layout.listitem_order_item_composition_entry, itemView.findViewById(ResourceIds.compositionLayout), false)
					
					composition.findViewById<TextView>(ResourceIds.nameText).text = "* $text ${entry.description}"
					
					// Each component row has its own options layout, filled the same way as the
					// product's options.
					composition.findViewById<LinearLayout>(ResourceIds.compositionOptionsLayout).removeAllViews()
					entry.modifierValueList?.forEach {
						val layout = LayoutInflater.from(itemView.context)
							.inflate(R.layout.listitem_order_item_option_value, composition.findViewById(ResourceIds.compositionOptionsLayout), false) as TextView
						
						when (it.value.type) {
							OptionValue.OptionValueType.NEGATIVE -> layout.text = itemView.context.getString(
								R.string.negative_option_value,
								it.value.description
							)
							OptionValue.OptionValueType.POSITIVE -> layout.text = itemView.context.getString(
								R.string.positive_option_value,
								it.value.description
							)
							OptionValue.OptionValueType.NEUTRAL -> layout.text = itemView.context.getString(
								R.string.neutral_option_value,
								it.value.description
							)
							else -> {
							
							}
						}
						
						composition.findViewById<LinearLayout>(ResourceIds.compositionOptionsLayout).addView(layout)
					}
					
					itemView.findViewById<LinearLayout>(ResourceIds.compositionLayout).addView(composition)
				}
		}
		
		itemView.findViewById<ImageButton>(ResourceIds.updateButton).setOnClickListener {
			listener.onItemUpdate(menu)
		}
		
		// While the button is disabled above, Android does not deliver this click.
		itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).setOnClickListener {
			listener.onItemTap(menu)
		}
		
		// Tapping the row container reports a removal, not a selection.
		itemView.findViewById<ConstraintLayout>(ResourceIds.itemContainer).setOnClickListener {
			listener.onItemRemove(menu)
		}
		
		// When describeVariation returns text, computeVariation must also be non-null, or the !!
		// throws.
		menu.describeVariation(itemView.context)
			?.let { priceText ->
				val variationAmount: BigDecimal = menu.computeVariation()!!
				
				itemView.findViewById<TextView>(ResourceIds.variationText).apply {
					// The amount goes through abs(), so -1.50 and 1.50 format the same; only
					// priceText can tell them apart.
					text = priceText + " " + itemView.context.getString(
						R.string.amount_currency,
						menu.currency.symbol2(),
						PriceFormatter.formatPrice(currency = menu.currency, price = variationAmount.abs())
					)
					
					visibility = View.VISIBLE
				}
			}
			?: run {
				// With no variation description, the variation line is hidden.
				itemView.findViewById<TextView>(ResourceIds.variationText).visibility = View.GONE
			}
		
		menu.orderTag?.let { tag ->
			itemView.findViewById<TextView>(ResourceIds.tagText).apply {
				visibility = View.VISIBLE
				isClickable = false
				// setTag here targets the tag TextView, separate from the product stored on
				// itemView.
				setTag(tag)
				text = tag.description
				
				// The tag view's background must be a GradientDrawable, or this cast throws.
				val bg: GradientDrawable = background as GradientDrawable
				TagColors.applyColor(
					context = this@OrderItemHolder.context,
					gradientDrawable = bg,
					index = tag.position
				)
				TagColors.applyStroke(
					context = this@OrderItemHolder.context,
					gradientDrawable = bg,
					index = tag.position
				)
				
				setTextColor(Color.WHITE)
			}
		} ?: run {
			itemView.findViewById<TextView>(ResourceIds.tagText).visibility = View.GONE
		}
	}
	
	/**
	 * Orders composition entries by ascending rowNumber; compareValues places null before any
	 * value.
	 */
	private class PositionComparator : Comparator<MenuEntry2> {
		override fun compare(first: MenuEntry2, second: MenuEntry2): Int {
			return compareValues(first.rowNumber, second.rowNumber)
		}
	}

}
