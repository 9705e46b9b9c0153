/*
 * Binds one entry inside a menu product to its row. The row shows a scaled quantity, the name, the
 * parent menu's description and course, an optional weight, a change-state background, option
 * values, a note and a tag. Every view property is set or reset on each call, and the options
 * layout is emptied first, because the holder is reused for different entries. TagColors gets the
 * constructor context, while strings and theme colors come from itemView.context.
 */
package app.order.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.format.WeightFormatter
import app.order.MenuEntry2
import app.order.OptionValue
import app.order.OrderProduct
import app.util.resolveThemeColor
import com.torvifen.comandi.R
import state.TagColors

class MenuEntryHolder(
	view: View,
	private val context: Context
) : OrderItemAdapter.OrderViewHolder(view) {
	
	override fun bindMenuEntry(menuEntry: MenuEntry2, menu: OrderProduct) {
		// The shown quantity is the entry quantity times its multiplier times the menu quantity;
		// for example 2 × 1 × 3 gives 6 when the menu was ordered three times.
		itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(menuEntry.quantity * menuEntry.multiplier * menu.quantity)
		itemView.findViewById<TextView>(ResourceIds.nameText).text = menuEntry.description
		
		itemView.findViewById<TextView>(ResourceIds.menuDescriptionText).text = itemView.context.getString(
			R.string.menu_description,
			menu.description,
			menu.course
		)
		
		if (menuEntry.soldByWeight) {
			itemView.findViewById<Group>(ResourceIds.weightGroup).visibility = View.VISIBLE
			// A weighed entry with no weight yet shows the empty_weight text instead of a number.
			itemView.findViewById<TextView>(ResourceIds.weightText).text = menuEntry.weight?.let(WeightFormatter::formatWeight) ?: itemView.context
				.getString(R.string.empty_weight)
		} else {
			itemView.findViewById<Group>(ResourceIds.weightGroup).visibility = View.GONE
		}
		
		// created takes precedence over updated, and the else branch restores the window
		// background so a reused row does not keep an earlier highlight.
		if (menu.created) {
			itemView.setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemCreated))
		} else if (menu.updated) {
			itemView.setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemUpdated))
		} else {
			itemView.setBackgroundColor(itemView.context.resolveThemeColor(android.R.attr.windowBackground))
		}
		
		// Cleared first so that option views added on an earlier bind do not pile up.
		itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).removeAllViews()
		menuEntry.modifierValueList?.forEach {
			// Inflated against optionsLayout to get its layout params but not attached, then added
			// explicitly below.
			val layout = LayoutInflater.from(itemView.context)
				.inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView
			
			// A type outside the three listed leaves the inflated text untouched, and the view is
			// still added.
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
		
		// The note gets its own row only when it is non-null and non-empty.
		menuEntry.note?.takeIf(String::isNotEmpty)?.let {
			val layout = LayoutInflater.from(itemView.context)
				.inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView
			layout.text = menuEntry.note
			itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(layout)
		}
		
		menuEntry.orderTag?.let { tag ->
			itemView.findViewById<TextView>(ResourceIds.tagText).apply {
				visibility = View.VISIBLE
				isClickable = false
				// Inside apply this sets the TextView's own view tag, not anything on the holder.
				this.tag = tag
				text = tag.description
				
				// The tag view's background must be a GradientDrawable, otherwise this cast throws
				// ClassCastException.
				val bg: GradientDrawable = background as GradientDrawable
				// The tag's position is passed as the index for both the fill and the stroke.
				TagColors.applyColor(
					context = this@MenuEntryHolder.context,
					gradientDrawable = bg,
					index = tag.position
				)
				TagColors.applyStroke(
					context = this@MenuEntryHolder.context,
					gradientDrawable = bg,
					index = tag.position
				)
				
				setTextColor(Color.WHITE)
			}
		} ?: run {
			itemView.findViewById<TextView>(ResourceIds.tagText).visibility = View.GONE
		}
	}

}
