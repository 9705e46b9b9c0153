/*
 * Lists OrderPayment entries with a label for the payment type and the formatted amount, choosing
 * a highlighted layout for every payment whose amount is not zero. getItemViewType picks the
 * layout id, onCreateViewHolder inflates it, and one holder class binds both layouts, so each
 * layout must provide the labelText and amountText views. Row clicks go to the PaymentListener,
 * and setPayments replaces the list and redraws all rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.PriceFormatter
import app.order.OrderPayment
import com.torvifen.comandi.R
import java.math.BigDecimal

class PaymentAdapter(private val listener: PaymentListener) : RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    private var payments = emptyList<OrderPayment>()

    override fun getItemCount(): Int = payments.size

    // View types are the layout ids to inflate
    override fun getItemViewType(position: Int): Int {
        // The sign of the amount ignores scale, so any zero amount gets the plain layout.
        return when (payments[position].amount.signum()) {
            // For example 0.00 lands here, while -5.00 and 5.00 both take the selected layout.
            0 -> R.layout.listitem_payment
            else -> R.layout.listitem_payment_selected
        }
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(payments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // One holder class serves both view types; only the inflated layout differs.
        return DefaultPaymentViewHolder(inflater, listener)
    }

    fun setPayments(items: List<OrderPayment>) {
        payments = items
        notifyDataSetChanged()
    }

    /**
     * bind throws unless overridden, so every concrete holder has to supply its own.
     */
    abstract class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(orderPayment: OrderPayment) {
            throw UnsupportedOperationException()
        }
    }

    class DefaultPaymentViewHolder(view: View, private val listener: PaymentListener) : PaymentViewHolder(view) {

        private fun handleClick(orderPayment: OrderPayment, view: View) {
            listener.onPaymentClick(orderPayment)
        }

        override fun bind(orderPayment: OrderPayment) {
            itemView.findViewById<TextView>(ResourceIds.labelText).text = getPaymentLabel(orderPayment.paymentType, itemView.context)

            itemView.setOnClickListener { view -> handleClick(orderPayment, view) }

            // With no currency the amount text is not set, so the row keeps whatever amountText
            // already showed.
            if (orderPayment.currency != null) {
                itemView.findViewById<TextView>(ResourceIds.amountText).text = PriceFormatter.formatPrice(orderPayment.currency, orderPayment.amount)
            }
        }

        fun getPaymentLabel(paymentType: OrderPayment.PaymentType, context: Context) : String  {
            // The when has no else branch, so adding a PaymentType stops this from compiling until
            // the new type is handled here.
            return when (paymentType) {
                OrderPayment.PaymentType.CASH -> context.getString(R.string.payment_cash)
                OrderPayment.PaymentType.CASHCARD -> context.getString(R.string.payment_cash_card)
                OrderPayment.PaymentType.CREDITCARD -> context.getString(R.string.payment_credit_card)
            }
        }
    }

    interface PaymentListener {
        fun onPaymentClick(orderPayment: OrderPayment)
    }
}
