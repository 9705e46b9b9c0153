/*
 * Fills one order item row: quantity, description, optional weight, status tag, modifier lines and
 * note, and wires its buttons to the adapter's Listener. The adapter's swipe callback reads the
 * item back from itemView.tag. Holders are reused across rows, so each bind sets every view state
 * it touches in both directions and rebuilds the options list from scratch.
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
import androidx.constraintlayout.widget.Group
import app.format.IntFormatter
import app.format.WeightFormatter
import com.torvifen.comandi.R.id as ResourceIds
import app.order.OptionValue
import app.order.OrderItem3
import com.torvifen.comandi.R
import state.TagColors.applyColor
import state.TagColors.applyStroke

internal class OrderItemViewHolder(view : View, private val listener: OrderAdapter.Listener, private val context: Context) : OrderAdapter.BaseViewHolder(view) {

    override fun bindOrderItem(product: OrderItem3) {
        // OrderAdapter's swipe callback reads this tag to know which item to dismiss.
        itemView.tag = product
        itemView.findViewById<TextView>(ResourceIds.seatsText).text = IntFormatter.toText(product.quantity)
        itemView.findViewById<TextView>(ResourceIds.categoryText).text = product.description
        // At quantity 1 the decrement button is disabled and dimmed. The else branch turns it back
        // on, because a reused holder may still carry the disabled state from an earlier row.
        if (product.quantity == 1) {
            itemView.findViewById<ImageButton>(ResourceIds.decrementButton).isEnabled = false
            itemView.findViewById<ImageButton>(ResourceIds.decrementButton).alpha = 0.3f
        } else {
            itemView.findViewById<ImageButton>(ResourceIds.decrementButton).isEnabled = true
            itemView.findViewById<ImageButton>(ResourceIds.decrementButton).alpha = 1f
        }
        // The weight views show only for items sold by weight. A null weight shows the
        // empty_weight text instead of a formatted value.
        if (product.soldByWeight) {
            itemView.findViewById<Group>(ResourceIds.weightGroup).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.weightText).text = product.weight
                ?.let { WeightFormatter.formatWeight(it) }
                ?: itemView.context.getString(R.string.empty_weight)
        } else {
            itemView.findViewById<Group>(ResourceIds.weightGroup).visibility = View.GONE
        }
        // With an order tag, the status label shows its description. The tag's position picks the
        // fill and stroke colors on the label's GradientDrawable background. Without a tag the
        // label is hidden.
        product.orderTag?.let {
            with(itemView.findViewById<TextView>(ResourceIds.statusText)) {
                visibility = View.VISIBLE
                isClickable = false
                tag = it
                text = it.description
                val status = background as GradientDrawable
                // Inside with, a bare context would be the TextView's, so the holder's own context
                // is named explicitly.
                applyColor(this@OrderItemViewHolder.context, status, it.position)
                applyStroke(this@OrderItemViewHolder.context, status, it.position)
                setTextColor(Color.WHITE)
            }
        } ?: run {
            itemView.findViewById<TextView>(ResourceIds.statusText).visibility = View.GONE
        }
        // Views added by an earlier bind stay in a reused holder, so they are removed before new
        // lines are added.
        itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).removeAllViews()
        product.modifierValueList?.forEach {
            with(LayoutInflater.from(itemView.context).inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView) {
                val oov = it.value
                // Each type has its own string format applied to the value's description.
                when (oov.type) {
                    OptionValue.OptionValueType.NEGATIVE -> text = itemView.context.getString(R.string.negative_option_value, oov.description)
                    OptionValue.OptionValueType.POSITIVE -> text = itemView.context.getString(R.string.positive_option_value, oov.description)
                    OptionValue.OptionValueType.NEUTRAL -> text = itemView.context.getString(R.string.neutral_option_value, oov.description)
                }
                itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(this)
            }
        }
        // The note is added after the option lines, using the same line layout.
        product.note?.let {
            with(LayoutInflater.from(itemView.context).inflate(R.layout.listitem_order_item_option_value, itemView.findViewById(ResourceIds.optionsLayout), false) as TextView) {
                text = it
                itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(this)
            }
        }
        // The listeners are set again on every bind so that they refer to the item now shown
        // rather than one from an earlier bind.
        itemView.findViewById<ImageButton>(ResourceIds.incrementButton).setOnClickListener {
            listener.onIncrement(product)
        }
        itemView.findViewById<ImageButton>(ResourceIds.decrementButton).setOnClickListener {
            listener.onDecrement(product)
        }
        itemView.findViewById<ConstraintLayout>(ResourceIds.foreground).setOnClickListener {
            listener.onItemClick(product)
        }
        itemView.findViewById<ConstraintLayout>(ResourceIds.foreground).setOnLongClickListener {
            listener.onItemLongClick(product)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }
}
