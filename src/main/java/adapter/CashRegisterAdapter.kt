/*
 * Shows a list whose first row is a searching indicator and whose other rows each show one cash
 * register's name. Tapping a register row passes that register to the listener. Each row kind is
 * chosen by its position. The layout resource id doubles as the view type, so onCreateViewHolder
 * inflates the view type directly and picks the holder class from it. setItems replaces the whole
 * list and redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.CashRegister
import com.torvifen.comandi.R

class CashRegisterAdapter(private val listener: CashRegisterListener) :
    RecyclerView.Adapter<CashRegisterAdapter.SearchingViewHolder>() {

    interface CashRegisterListener {
        fun onCashRegisterSelected(cashRegister: CashRegister)
    }

    /**
     * Used unchanged for the searching row: its bind does nothing, and that row is never bound
     * anyway.
     */
    open class SearchingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(cashRegister: CashRegister) {}
    }

    class CashRegisterViewHolder(
        view: View, private val listener: CashRegisterListener
    ) : SearchingViewHolder(view) {

        /**
         * Rebinding replaces the click listener, so a recycled row reports the register it now
         * shows, not an earlier one.
         */
        override fun bind(cashRegister: CashRegister) {
            itemView.findViewById<TextView>(ResourceIds.textName).text = cashRegister.name
            itemView.setOnClickListener { listener.onCashRegisterSelected(cashRegister) }
        }
    }

    /**
     * These ids are also the view type values, so the two layouts must stay distinct for
     * onCreateViewHolder to tell the rows apart.
     */
    private val searchingLayoutId = R.layout.listitem_searching
    private val cashRegisterLayoutId = R.layout.listitem_cash_register

    private var cashRegisters = emptyList<CashRegister>()

    // The first row is the searching indicator, cash registers follow it
    override fun getItemCount() = cashRegisters.size + 1

    /**
     * Example: with 3 registers the count is 4. Position 0 is the indicator and positions 1 to 3
     * are registers.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) searchingLayoutId else cashRegisterLayoutId

    /**
     * Position p shows register p - 1, so position 3 binds index 2.
     */
    override fun onBindViewHolder(holder: SearchingViewHolder, position: Int) {
        if (position > 0) {
            holder.bind(cashRegisters[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the two types from getItemViewType can reach here; any other id throws.
        return when (viewType) {
            searchingLayoutId -> SearchingViewHolder(view)
            cashRegisterLayoutId -> CashRegisterViewHolder(view, listener)
            else -> throw RuntimeException("unexpected case")
        }
    }

    /**
     * An empty list still leaves the searching row, since the count is size + 1.
     */
    fun setItems(cashRegisters: List<CashRegister>) {
        this.cashRegisters = cashRegisters
        notifyDataSetChanged()
    }
}
