/*
 * Shows a bill as a list: one row per order line that still has quantity to pay, then a row with
 * the remaining amount and any bill-level variation, then a row with the total paid. setOrder
 * filters the lines and stores the bill, and counting, view types and binding all read that stored
 * state. Until setOrder is called the count is zero, so no row is bound without a bill. Layout ids
 * serve as view types and are inflated directly in onCreateViewHolder.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.widget.PriceView
import app.format.IntFormatter
import app.order.Bill
import app.order.Currency as Currency2
import app.order.OptionValue.OptionValueType
import app.order.OrderLine
import java.math.BigDecimal

class BillAdapter : RecyclerView.Adapter<BillAdapter.BillViewHolder>() {

    private var order: Bill? = null
    private val itemLayoutRes = R.layout.listitem_bill_item
    private val unpaidLayoutRes = R.layout.listitem_bill_unpaid_amount
    private val paidLayoutRes = R.layout.listitem_bill_paid_amount

    private var items: List<OrderLine> = emptyList()

    // order items followed by the unpaid and the paid amount rows
    override fun getItemCount(): Int = order?.let {
        // Two rows follow the lines: with 3 lines, positions 0 to 2 are lines, 3 is the unpaid row
        // and 4 the paid row.
        items.size + 2
    } ?: 0

    /**
     * Position equal to items.size is the unpaid row and anything past it the paid row, matching
     * the two extra rows counted above.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < items.size -> itemLayoutRes
        position == items.size -> unpaidLayoutRes
        else -> paidLayoutRes
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        // Holds because rows exist only after setOrder: getItemCount returns zero while order is
        // null.
        val order = order!!
        // Dispatches on the holder class that onCreateViewHolder chose from this position's view
        // type.
        when (holder) {
            is BillViewHolder.BillItemViewHolder -> holder.bindOrderItem(items[position])
            is BillViewHolder.BillPaidAmountViewHolder -> holder.bindPaidAmount(order.currency, order.computeTotalPaid())
            is BillViewHolder.BillUnpaidAmountViewHolder -> holder.bindUnpaidAmount(order.currency, order.getRemainingAmount(), order)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            itemLayoutRes -> BillViewHolder.BillItemViewHolder(view)
            unpaidLayoutRes -> BillViewHolder.BillUnpaidAmountViewHolder(view)
            paidLayoutRes -> BillViewHolder.BillPaidAmountViewHolder(view)
            else -> throw RuntimeException("unexpected case")
        }
    }

    fun setOrder(order: Bill) {
        this.order = order
        // Keeps live lines with quantity left to pay: a line with quantity 3 and paidQuantity 3 is
        // dropped, one with 3 and 1 stays.
        this.items = order.orderItemList.filter { orderItem -> orderItem.live && orderItem.quantity > orderItem.paidQuantity }
        notifyDataSetChanged()
    }

    sealed class BillViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class BillItemViewHolder(view: View) : BillViewHolder(view) {

            fun bindOrderItem(orderItem: OrderLine) {
                // Shows only the unpaid quantity, e.g. 3 ordered and 1 paid shows 2, beside the
                // line's total price.
                itemView.findViewById<TextView>(R.id.itemQuantity).text = IntFormatter.toText(orderItem.quantity - orderItem.paidQuantity)
                itemView.findViewById<TextView>(R.id.itemCategory).text = orderItem.description
                itemView.findViewById<PriceView>(R.id.itemPrice).setPrice(orderItem.currency, orderItem.total)
                // Cleared first because a recycled holder still carries option rows from the line
                // it showed before.
                itemView.findViewById<LinearLayout>(R.id.itemOptionValues).removeAllViews()
                // Each modifier value gets its own inflated row, worded by its type through a
                // string resource that takes the description; a null list adds none.
                orderItem.modifierValueList?.forEach { modifierValue ->
                    val inflater = LayoutInflater.from(itemView.context)
                    (inflater.inflate(R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(R.id.itemOptionValues), false) as TextView).apply {
                        when (modifierValue.value.type) {
                            OptionValueType.POSITIVE -> this.text = itemView.context.getString(R.string.positive_option_value, modifierValue.value.description)
                            OptionValueType.NEGATIVE -> this.text = itemView.context.getString(R.string.negative_option_value, modifierValue.value.description)
                            OptionValueType.NEUTRAL -> this.text = itemView.context.getString(R.string.neutral_option_value, modifierValue.value.description)
                        }
                    }.also(itemView.findViewById<LinearLayout>(R.id.itemOptionValues)::addView)
                }
                // A non-empty note is appended as one more row after the modifier values.
                if (!orderItem.note.isNullOrEmpty()) {
                    (LayoutInflater.from(itemView.context).inflate(R.layout.listitem_order_item_option_value, itemView.findViewById<LinearLayout>(R.id.itemOptionValues), false) as TextView).apply {
                        this.text = orderItem.note
                    }.also(itemView.findViewById<LinearLayout>(R.id.itemOptionValues)::addView)
                }
                val label = orderItem.describeVariation(itemView.context)
                val priceWithTax = orderItem.computeVariation()
                // The variation row is shown only when a label exists, and then the computed
                // variation must be non-null; otherwise the group is hidden so a recycled row
                // drops an old label.
                label?.let { description ->
                    itemView.findViewById<TextView>(R.id.itemLabel).text = description
                    val total = priceWithTax!!
                    itemView.findViewById<PriceView>(R.id.itemLabelPrice).setPrice(orderItem.currency, total)
                    itemView.findViewById<Group>(R.id.itemLabelGroup).visibility = View.VISIBLE
                } ?: run {
                    itemView.findViewById<Group>(R.id.itemLabelGroup).visibility = View.GONE
                }
            }
        }

        class BillUnpaidAmountViewHolder(view: View) : BillViewHolder(view) {

            fun bindUnpaidAmount(currency: Currency2, amount: BigDecimal, order: Bill) {
                itemView.findViewById<PriceView>(R.id.unpaidAmount).setPrice(currency, amount)
                // Same label-and-amount pattern as a line's variation, but for the whole bill,
                // shown with the remaining amount.
                val label = order.getVariationLabel(itemView.context)
                val subtotal = order.getVariation()
                label?.let { description ->
                    itemView.findViewById<TextView>(R.id.orderLabel).text = description
                    val total = subtotal!!
                    itemView.findViewById<PriceView>(R.id.orderLabelPrice).setPrice(order.currency, total)
                    itemView.findViewById<Group>(R.id.orderLabelGroup).visibility = View.VISIBLE
                } ?: run {
                    itemView.findViewById<Group>(R.id.orderLabelGroup).visibility = View.GONE
                }
            }
        }

        class BillPaidAmountViewHolder(view: View) : BillViewHolder(view) {

            fun bindPaidAmount(currency: Currency2, amount: BigDecimal) {
                itemView.findViewById<PriceView>(R.id.paidAmount).setPrice(currency, amount)
            }
        }
    }
}
