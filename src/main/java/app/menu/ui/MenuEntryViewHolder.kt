/*
 * Fills one order row for a single entry inside a menu product. bindMenuEntry writes the scaled
 * quantity, the entry name and the menu's description, shows a weight only for sold-by-weight
 * entries, rebuilds the option and note lines, and shows or hides the tag badge. Clicks and long
 * clicks pass the entry to the adapter's listener. The holder keeps no state beyond the listener
 * and context it is given.
 */
package app.menu.ui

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
import com.torvifen.comandi.R
import state.TagColors

class MenuEntryViewHolder(
    view: View,
    private val listener: OrderAdapter.Listener,
    private val context: Context
) : OrderAdapter.BaseViewHolder(view) {

    override fun bindMenuEntry(menuEntry: MenuEntry2, menu: OrderProduct) {
        val productQuantity = menu.quantity
        // The count shown multiplies the entry quantity, the paid quantity and the menu's own
        // quantity. For example, 2 per menu, paid 1, with the menu ordered 3 times gives 2 * 1 * 3
        // = 6.
        val entryQuantity = menuEntry.quantity * menuEntry.paidQuantity
        val quantity = entryQuantity * productQuantity

        itemView.findViewById<TextView>(ResourceIds.quantityTextView).text = IntFormatter.toText(quantity)
        itemView.findViewById<TextView>(ResourceIds.nameTextView).text = menuEntry.description

        itemView.findViewById<TextView>(ResourceIds.descriptionTextView).text = itemView.context.getString(R.string.menu_description, menu.description, menu.course)

        // Both branches set the group's visibility, so a rebound holder never keeps a weight shown
        // for an earlier entry. A missing weight falls back to the empty_weight string.
        if (menuEntry.soldByWeight) {
            itemView.findViewById<Group>(ResourceIds.productWeightGroup).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.productWeight).text =
                menuEntry.weight?.let { WeightFormatter.formatWeight(it) } ?: itemView.context.getString(R.string.empty_weight)
        } else {
            itemView.findViewById<Group>(ResourceIds.productWeightGroup).visibility = View.GONE
        }

        // Option lines are only ever appended, so they are cleared first; without this, a second
        // bind would stack its lines under those of the previous entry.
        itemView.findViewById<LinearLayout>(ResourceIds.optionLayout).removeAllViews()
        menuEntry.modifierValueList.orEmpty().forEach { modifierValue ->
            val textView = LayoutInflater.from(itemView.context).inflate(
                R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionLayout), false
            ) as TextView

            // Each modifier type picks its own format string around the same description text.
            when (modifierValue.value.type) {
                OptionValue.OptionValueType.NEGATIVE ->
                    textView.text =
                        itemView.context.getString(R.string.negative_option_value, modifierValue.value.description)
                OptionValue.OptionValueType.POSITIVE ->
                    textView.text =
                        itemView.context.getString(R.string.positive_option_value, modifierValue.value.description)
                OptionValue.OptionValueType.NEUTRAL ->
                    textView.text =
                        itemView.context.getString(R.string.neutral_option_value, modifierValue.value.description)
            }

            itemView.findViewById<LinearLayout>(ResourceIds.optionLayout).addView(textView)
        }

        val notes = menuEntry.note
        // Only a null note is skipped; an empty note still adds a blank line here.
        if (notes != null) {
            val textView = LayoutInflater.from(itemView.context).inflate(
                R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionLayout), false
            ) as TextView

            textView.text = notes
            itemView.findViewById<LinearLayout>(ResourceIds.optionLayout).addView(textView)
        }

        menuEntry.orderTag?.let { productTag ->
            val tagTextView = itemView.findViewById<TextView>(ResourceIds.tagTextView)
            tagTextView.visibility = View.VISIBLE
            tagTextView.isClickable = false
            tagTextView.tag = productTag
            tagTextView.text = productTag.description
            // The badge background must be a GradientDrawable or this cast throws. Its fill colour
            // and stroke are both chosen from the tag's position.
            val drawable = tagTextView.background as GradientDrawable
            TagColors.applyColor(context, drawable, productTag.position)
            TagColors.applyStroke(context, drawable, productTag.position)
            tagTextView.setTextColor(Color.WHITE)
        } ?: run {
            // Hiding the badge when there is no tag resets a badge left visible by an earlier
            // bind.
            itemView.findViewById<TextView>(ResourceIds.tagTextView).visibility = View.GONE
        }

        itemView.setOnClickListener { onEntryClick(menuEntry) }
        // Returning true marks the long press as consumed, so the plain click listener does not
        // also fire.
        itemView.setOnLongClickListener {
            onEntryLongClick(menuEntry)
            return@setOnLongClickListener true
        }
    }

    private fun onEntryClick(menuEntry: MenuEntry2) {
        listener.onItemClick(menuEntry)
    }

    private fun onEntryLongClick(menuEntry: MenuEntry2): Boolean {
        listener.onItemLongClick(menuEntry)
        return true
    }
}
