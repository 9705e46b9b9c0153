/*
 * Renders one order line: the quantity with any unpaid remainder, the weight, option values and
 * note, a price variation and a status tag, and it wires the row's three click targets.
 * bindProduct is the only entry point. The click lambdas capture the item passed to the latest
 * bind, so callbacks report that item. The Listener method a button reaches depends on
 * isRemovable, so both buttons of a weighed item that is not flagged created route to
 * onItemAction.
 */
package app.order.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.format.PriceFormatter
import app.format.WeightFormatter
import app.order.OptionValue.OptionValueType
import app.order.OrderItem3
import app.order.ui.OrderItemAdapter.Listener
import app.order.ui.OrderItemAdapter.OrderViewHolder
import app.util.resolveThemeColor
import com.torvifen.comandi.R
import state.TagColors

/**
 * Binds one OrderItem3 row; every click is forwarded to the Listener, and each bind resets all
 * state it touches because the holder is reused across items.
 */
class ProductViewHolder(
    view: View,
    private val listener: Listener,
    private val context: Context
) : OrderViewHolder(view) {

    private fun onPrimaryClick(product: OrderItem3, view: View) {
        if (isRemovable(product)) {
            listener.onItemAction(product)
        } else {
            listener.onItemUpdate(product)
        }
    }

    /**
     * The decrease button uses the same removable check as onPrimaryClick, but otherwise it
     * reports onItemTap instead of onItemUpdate.
     */
    private fun onSecondaryClick(product: OrderItem3, view: View) {
        if (isRemovable(product)) {
            listener.onItemAction(product)
        } else {
            listener.onItemTap(product)
        }
    }

    private fun onDeleteClick(product: OrderItem3, view: View) {
        listener.onItemRemove(product)
    }

    /**
     * True only for items sold by weight that are not flagged created. A weighed item with created
     * false returns true, and a weighed item with created true returns false.
     */
    private fun isRemovable(product: OrderItem3): Boolean {
        return product.soldByWeight && !product.created
    }

    override fun bindProduct(product: OrderItem3) {
        itemView.tag = product

        itemView.findViewById<TextView>(ResourceIds.nameText).text = product.description

        // When some quantity is paid, the string receives the total and the unpaid remainder;
        // quantity 5 with paidQuantity 2 passes 5 and 3. Otherwise only the formatted total is
        // shown.
        if(product.paidQuantity > 0)
            itemView.findViewById<TextView>(ResourceIds.quantityText).text = itemView.context.getString(R.string.quantity_unpaied_quantity, product.quantity, product.quantity - product.paidQuantity)
        else
            itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(product.quantity)

        // Dim the row when everything is already accounted for; disable decreasing below one
        when (product.quantity) {
            // This branch is tested before 1, so a row whose quantity equals paidQuantity is
            // dimmed even when that quantity is 1, and quantity 0 with paidQuantity 0 also lands
            // here. Every branch sets every alpha, because a recycled holder may still carry
            // values from a dimmed item.
            product.paidQuantity -> {
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).isEnabled = false
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).alpha = 0.3f
                itemView.findViewById<ImageView>(ResourceIds.iconImage).alpha = 0.3f
                itemView.findViewById<TextView>(ResourceIds.weightText).alpha = 0.3f
                itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 0.3f
                itemView.findViewById<TextView>(ResourceIds.infoText).alpha = 0.3f
                itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 0.3f
                itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 0.3f
            }
            // Quantity 1 with paidQuantity other than 1 stays fully opaque, but its decrease
            // button is disabled and faded.
            1 -> {
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).isEnabled = false
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).alpha = 0.3f
                itemView.findViewById<ImageView>(ResourceIds.iconImage).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.weightText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.infoText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 1.0f
                itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 1.0f
            }
            else -> {
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).isEnabled = true
                itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).alpha = 1.0f
                itemView.findViewById<ImageView>(ResourceIds.iconImage).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.weightText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.quantityText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.infoText).alpha = 1.0f
                itemView.findViewById<TextView>(ResourceIds.nameText).alpha = 1.0f
                itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).alpha = 1.0f
            }
        }

        if(product.soldByWeight){
            itemView.findViewById<Group>(ResourceIds.weightGroup).visibility  =View.VISIBLE

            // A weighed item with a null weight shows the empty_weight string instead of a
            // formatted value.
            itemView.findViewById<TextView>(ResourceIds.weightText).text = product.weight?.let {
                WeightFormatter.formatWeight(it)
            } ?: itemView.context.getString(R.string.empty_weight)

        } else {
            itemView.findViewById<Group>(ResourceIds.weightGroup).visibility  =View.GONE
        }

        // created takes precedence over updated. The window background is set explicitly so that a
        // recycled row loses an earlier tint.
        if(product.created){
            itemView.findViewById<ConstraintLayout>(ResourceIds.itemLayout).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemCreated))
        } else if(product.updated){
            itemView.findViewById<ConstraintLayout>(ResourceIds.itemLayout).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemUpdated))
        } else {
            itemView.findViewById<ConstraintLayout>(ResourceIds.itemLayout).setBackgroundColor(itemView.context.resolveThemeColor(android.R.attr.windowBackground))
        }

        // Cleared first because option and note views are appended below it, and without this a
        // reused holder would pile up rows from earlier items.
        itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).removeAllViews()

        product.modifierValueList?.forEach {
            // Inflated with attachToRoot false so the parent supplies layout params, and the view
            // is then added explicitly.
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout), false) as TextView

            // Each of the three listed types formats the description with its own string. Any
            // other type leaves the view's text unset here, but the view is still added.
            when (it.value.type) {
                OptionValueType.NEGATIVE -> view.text = itemView.context.getString(R.string.negative_option_value, it.value.description)
                OptionValueType.POSITIVE -> view.text = itemView.context.getString(R.string.positive_option_value, it.value.description)
                OptionValueType.NEUTRAL -> view.text = itemView.context.getString(R.string.neutral_option_value, it.value.description)
                else -> {

                }
            }

            itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(view)
        }

        // The note reuses the option-value layout and is appended after all option values. A null
        // or empty note adds nothing.
        if(!product.note.isNullOrEmpty()){
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout), false) as TextView

            view.text = product.note

            itemView.findViewById<LinearLayout>(ResourceIds.optionsLayout).addView(view)
        }

        itemView.findViewById<ImageButton>(ResourceIds.increaseButton).setOnClickListener { view -> onPrimaryClick(product, view) }
        itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).setOnClickListener { view -> onSecondaryClick(product, view) }
        itemView.findViewById<ConstraintLayout>(ResourceIds.itemLayout).setOnClickListener { view -> onDeleteClick(product, view) }

        val productDescription = product.describeVariation(itemView.context)
        // price is asserted non-null whenever describeVariation returns a description. Only its
        // absolute value is formatted, so -1.50 and 1.50 print the same amount after the
        // description.
        val price = product.computeVariation()

        if (productDescription != null) {
            itemView.findViewById<TextView>(ResourceIds.variationText).text =
                productDescription + " " + itemView.context.getString(R.string.amount_currency, product.currency.code,
                    PriceFormatter.formatPrice(product.currency, price!!.abs()))
            itemView.findViewById<TextView>(ResourceIds.variationText).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(ResourceIds.variationText).visibility = View.GONE
        }

        val status = product.orderTag

        // Every tagText property is set again on each bind. The status object is stored in the
        // view's tag, and the tag view is made non-clickable.
        if (status != null) {
            itemView.findViewById<TextView>(ResourceIds.tagText).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.tagText).isClickable = false
            itemView.findViewById<TextView>(ResourceIds.tagText).tag = status
            itemView.findViewById<TextView>(ResourceIds.tagText).text = status.description

            // The cast requires the tag background to be a GradientDrawable. TagColors fills and
            // strokes it by status.position, using the constructor's context rather than
            // itemView.context.
            val background = itemView.findViewById<TextView>(ResourceIds.tagText).background as GradientDrawable

            TagColors.applyColor(context, background, status.position)
            TagColors.applyStroke(context, background, status.position)

            itemView.findViewById<TextView>(ResourceIds.tagText).setTextColor(Color.WHITE)
        } else {
            itemView.findViewById<TextView>(ResourceIds.tagText).visibility = View.GONE
        }
    }
}
