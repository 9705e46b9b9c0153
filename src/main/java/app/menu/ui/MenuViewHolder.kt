/*
 * Fills one order row for a menu product: its quantity, its name built from description and
 * course, and the state of the remove button. It also rebuilds the option and note lines and, for
 * composed menus, a nested list of the live entries sorted by row number, each with its own
 * options. The tag badge is shown or hidden the same way as in the entry row. The add, remove,
 * row-click and row-long-click actions each hand the same OrderProduct to the adapter's listener,
 * and the product is also stored in itemView.tag.
 */
package app.menu.ui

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
import app.order.MenuEntry2
import app.order.OptionValue
import app.order.OrderProduct
import com.torvifen.comandi.R
import java.util.Comparator
import state.TagColors

class MenuViewHolder(
    view: View,
    private val listener: OrderAdapter.Listener,
    private val context: Context
) : OrderAdapter.BaseViewHolder(view) {

    override fun bindMenuOrderItem(menu: OrderProduct) {
        // The row view carries the bound product as its tag, and each bind replaces it.
        itemView.tag = menu

        itemView.findViewById<TextView>(ResourceIds.quantityTextView).text = IntFormatter.toText(menu.quantity)
        itemView.findViewById<TextView>(ResourceIds.nameTextView).text = itemView.context.getString(R.string.menu_description, menu.description, menu.course)

        // At a quantity of exactly 1, the remove button is disabled and dimmed to 30% opacity. Any
        // other quantity re-enables it at full opacity, which also undoes dimming left by an
        // earlier bind.
        if (menu.quantity == 1) {
            itemView.findViewById<ImageButton>(ResourceIds.removeMenuImageButton).isEnabled = false
            itemView.findViewById<ImageButton>(ResourceIds.removeMenuImageButton).alpha = 0.3f
        } else {
            itemView.findViewById<ImageButton>(ResourceIds.removeMenuImageButton).isEnabled = true
            itemView.findViewById<ImageButton>(ResourceIds.removeMenuImageButton).alpha = 1.0f
        }

        // Option lines are cleared before appending, so rebinding does not stack lines from the
        // previous product.
        itemView.findViewById<LinearLayout>(ResourceIds.optionLayout).removeAllViews()
        menu.modifierValueList.orEmpty().forEach { modifierValue ->
            val textView = LayoutInflater.from(itemView.context).inflate(
                R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionLayout), false
            ) as TextView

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

        val notes = menu.note
        // Unlike the entry row, this skips both a null and an empty note, so no blank line is
        // added.
        if (!notes.isNullOrEmpty()) {
            val textView = LayoutInflater.from(itemView.context).inflate(
                R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionLayout), false
            ) as TextView

            textView.text = menu.note
            itemView.findViewById<LinearLayout>(ResourceIds.optionLayout).addView(textView)
        }

        // The composition list is cleared even when composition is false, so a non-composed menu
        // never shows entries left from one bound earlier.
        itemView.findViewById<LinearLayout>(ResourceIds.compositionLayout).removeAllViews()
        if (menu.composition) {
            // Only entries flagged live are listed, ordered by rowNumber through
            // SortOrderComparator.
            menu.menuEntries.filter { it.live }.sortedWith(SortOrderComparator()).forEach { menuEntry ->
                val menuEntryQuantity = menuEntry.paidQuantity * menuEntry.quantity
                // The prefix appears only when the product exceeds 1. Paid 1 times quantity 3
                // gives "3x", so the line reads "* 3x Name"; a product of 1 leaves the prefix
                // empty and the line reads "*  Name" with two spaces.
                var entryQtyText = if (menuEntryQuantity > 1) "${menuEntryQuantity}x" else ""

                val compositionEntryView = LayoutInflater.from(itemView.context).inflate(
                    R.layout.listitem_order_item_composition_entry, itemView.findViewById<LinearLayout>(ResourceIds.compositionLayout), false
                )

                compositionEntryView.findViewById<TextView>(ResourceIds.nameTextView).text = "* $entryQtyText ${menuEntry.description}"
                compositionEntryView.findViewById<LinearLayout>(ResourceIds.entryOptionLayout).removeAllViews()

                // Entry options go into the entry view's own entryOptionLayout, not the menu's
                // optionLayout, so they appear beneath that entry.
                menuEntry.modifierValueList.orEmpty().forEach { modifierValue ->
                    val textView = LayoutInflater.from(itemView.context).inflate(
                        R.layout.listitem_order_item_option_value, compositionEntryView.findViewById<LinearLayout>(ResourceIds.entryOptionLayout), false
                    ) as TextView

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

                    compositionEntryView.findViewById<LinearLayout>(ResourceIds.entryOptionLayout).addView(textView)
                }

                // The entry view was inflated without attaching to its parent, so it is added
                // here, after its options are filled.
                itemView.findViewById<LinearLayout>(ResourceIds.compositionLayout).addView(compositionEntryView)
            }
        }

        menu.orderTag?.let { productTag ->
            val tagTextView = itemView.findViewById<TextView>(ResourceIds.tagTextView)
            tagTextView.visibility = View.VISIBLE
            tagTextView.isClickable = false
            tagTextView.tag = productTag
            tagTextView.text = productTag.description
            // The badge background must be a GradientDrawable or this cast throws; its colour and
            // stroke come from the tag position.
            val drawable = tagTextView.background as GradientDrawable
            TagColors.applyColor(context, drawable, productTag.position)
            TagColors.applyStroke(context, drawable, productTag.position)
            tagTextView.setTextColor(Color.WHITE)
        } ?: run {
            // Hiding the badge here resets one left visible by an earlier bind.
            itemView.findViewById<TextView>(ResourceIds.tagTextView).visibility = View.GONE
        }

        itemView.findViewById<ImageButton>(ResourceIds.addMenuImageButton).setOnClickListener { onMenuClick(menu) }
        itemView.findViewById<ImageButton>(ResourceIds.removeMenuImageButton).setOnClickListener { onRemoveClick(menu) }

        // Click and long click are attached to menuConstraintLayout rather than to itemView. The
        // long click returns true, so it consumes the press and no plain click follows.
        itemView.findViewById<ConstraintLayout>(ResourceIds.menuConstraintLayout).setOnClickListener { onRowClick(menu) }
        itemView.findViewById<ConstraintLayout>(ResourceIds.menuConstraintLayout).setOnLongClickListener {
            onRowLongClick(menu)
            return@setOnLongClickListener true
        }
    }

    private class SortOrderComparator : Comparator<Any> {
        /**
         * Arguments arrive as Any and are cast, so passing anything other than a MenuEntry2 throws
         * ClassCastException. Entries are ordered by rowNumber through compareValues.
         */
        override fun compare(o1: Any, o2: Any): Int {
            val entry1 = o1 as MenuEntry2
            val entry2 = o2 as MenuEntry2
            return compareValues(entry1.rowNumber, entry2.rowNumber)
        }
    }

    private fun onMenuClick(menu: OrderProduct) {
        // The add button only forwards the bound product to the listener's increment handler; the
        // holder itself changes no quantity.
        listener.onIncrement(menu)
    }

    private fun onRemoveClick(menu: OrderProduct) {
        listener.onDecrement(menu)
    }

    private fun onRowClick(menu: OrderProduct) {
        listener.onItemClick(menu)
    }

    private fun onRowLongClick(menu: OrderProduct): Boolean {
        listener.onItemLongClick(menu)
        return true
    }
}
