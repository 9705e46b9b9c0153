/*
 * Binds one menu entry row: its course line, combined quantity, name, click handlers, and a
 * rebuilt list of option-value and note lines. The entry is stored as the item view's tag, which
 * MenuAdapter's swipe callback reads back, and each user action goes to the MenuEntryListener
 * given at construction.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.menu.MenuAdapter.MenuEntryListener
import app.menu.MenuAdapter.MenuViewHolder
import app.order.MenuEntry2
import app.order.OptionValue
import com.torvifen.comandi.R

class MenuEntryViewHolder(itemView: View, private val listener: MenuEntryListener) :
    MenuViewHolder(itemView) {

    override fun bindMenuEntry(menuEntry: MenuEntry2, inComposition: Boolean) {
        // The tag is set on every bind so a recycled view never keeps the previous entry for swipe
        // handling.
        itemView.tag = menuEntry

        // Both branches set visibility because views are recycled. Inside a composition the course
        // line is hidden.
        if (inComposition) {
            itemView.findViewById<Group>(ResourceIds.courseGroup).isVisible = false
        } else {
            itemView.findViewById<Group>(ResourceIds.courseGroup).isVisible = true
            itemView.findViewById<TextView>(ResourceIds.courseText).text =
                itemView.context.getString(R.string.menu_entry_course, menuEntry.course)
        }

        // The shown quantity is the product of quantity and paidQuantity: 2 and 3 give 6. A
        // product of 1 or less hides the group.
        val quantity = menuEntry.quantity * menuEntry.paidQuantity
        if (quantity > 1) {
            itemView.findViewById<Group>(ResourceIds.quantityGroup).isVisible = true
            itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(quantity)
        } else {
            itemView.findViewById<Group>(ResourceIds.quantityGroup).isVisible = false
        }

        itemView.findViewById<TextView>(ResourceIds.nameText).text = menuEntry.description

        // These listeners are reassigned on each bind, replacing those of the previously bound
        // entry.
        itemView.findViewById<ImageButton>(ResourceIds.editButton).setOnClickListener {
            listener.onEditClick(menuEntry)
        }

        itemView.findViewById<ImageButton>(ResourceIds.deleteButton).setOnClickListener {
            listener.onDeleteClick(menuEntry)
        }

        itemView.setOnClickListener {
            listener.onEntryClick(menuEntry)
        }

        // The layout is cleared first so recycled rows do not pile up lines from earlier entries.
        itemView.findViewById<LinearLayout>(ResourceIds.optionValuesLayout).removeAllViews()

        // A null modifier list is treated as empty. Each line is inflated against the layout for
        // its layout params but is only attached by addView.
        for (modifierValueSelection in menuEntry.modifierValueList ?: emptyList()) {
            val textView = LayoutInflater
                .from(itemView.context)
                .inflate(
                    R.layout.listitem_order_item_option_value,
                    itemView.findViewById<LinearLayout>(ResourceIds.optionValuesLayout),
                    false
                ) as TextView

            // A type other than the three handled ones leaves the inflated text unset, yet the
            // view is still added.
            when (modifierValueSelection.value.type) {
                OptionValue.OptionValueType.NEGATIVE -> {
                    textView.text = itemView.context.getString(
                        R.string.negative_option_value,
                        modifierValueSelection.value.description
                    )
                }
                OptionValue.OptionValueType.POSITIVE -> {
                    textView.text = itemView.context.getString(
                        R.string.positive_option_value,
                        modifierValueSelection.value.description
                    )
                }
                OptionValue.OptionValueType.NEUTRAL -> {
                    textView.text = itemView.context.getString(
                        R.string.neutral_option_value,
                        modifierValueSelection.value.description
                    )
                }
                else -> {}
            }

            itemView.findViewById<LinearLayout>(ResourceIds.optionValuesLayout).addView(textView)
        }

        // A non-null note is appended as one more line after the option values, with its text
        // shown as is.
        menuEntry.note?.let {
            val textView = LayoutInflater.from(itemView.context).inflate(
                R.layout.listitem_order_item_option_value,
                itemView.findViewById<LinearLayout>(ResourceIds.optionValuesLayout),
                false
            ) as TextView

            textView.text = it

            itemView.findViewById<LinearLayout>(ResourceIds.optionValuesLayout).addView(textView)
        }
    }
}
