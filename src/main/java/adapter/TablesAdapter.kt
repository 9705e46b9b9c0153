/*
 * Binds each OrderItemDetail of the current list to one inflated row, looking up the row's views
 * by id on every bind, and sends taps back to the listener passed to the constructor. setItems and
 * setGrid each replace one piece of state and then redraw every row, so a caller swaps in a whole
 * new list rather than changing single items.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.order.OrderItemDetail
import app.order.Bill.TableStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

/**
 * The home screen's tables, as a list or a grid (same row, [setGrid] only centres the text): the
 * name on the colour of the table's status, the busy seats beside it. Free and reserved tables
 * keep the plain background.
 */
class TablesAdapter(private val listener: Listener) : RecyclerView.Adapter<TablesAdapter.TableHolder>() {

    interface Listener {
        fun onTableClick(table: OrderItemDetail)
        fun onTableLongClick(table: OrderItemDetail)
    }

    class TableHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Read by getItemCount and onBindViewHolder; it starts empty, so no rows are shown until
     * setItems is called.
     */
    private var items: List<OrderItemDetail> = emptyList()
    private var grid = false

    fun setItems(items: List<OrderItemDetail>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun clear() = setItems(emptyList())

    fun setGrid(grid: Boolean) {
        this.grid = grid
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableHolder =
        TableHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_table, parent, false))

    override fun onBindViewHolder(holder: TableHolder, position: Int) {
        val table = items[position]
        val name = holder.itemView.findViewById<TextView>(ResourceIds.tableNameText)
        name.text = table.name
        name.textAlignment = if (grid) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        // PAID and WAITING_FOR_DOCUMENT share one colour, and every status not listed here maps to
        // null.
        val color = when (table.tableStatus) {
            TableStatus.SERVED -> R.attr.colorTableStatusServed
            TableStatus.NO_SEGUE -> R.attr.colorTableStatusNosegue
            TableStatus.WAITING_FOR_BILL -> R.attr.colorTableStatusWaitingforbill
            TableStatus.WAITING_FOR_ORDER -> R.attr.colorTableStatusWaitingfororder
            TableStatus.IN_PAYMENT -> R.attr.colorTableStatusInpayment
            TableStatus.PAID, TableStatus.WAITING_FOR_DOCUMENT -> R.attr.colorTableStatusPaid
            else -> null
        }
        // The background is set on each bind, to 0 when there is no colour, so a recycled row that
        // showed a status colour does not keep it.
        holder.itemView.setBackgroundColor(if (color == null) 0 else holder.itemView.context.resolveThemeColor(color))
        // A null seatsBusy writes empty text instead of skipping the view, which also clears a
        // count left on a recycled row.
        holder.itemView.findViewById<TextView>(ResourceIds.quantityText).text = table.seatsBusy?.let { IntFormatter.toText(it) } ?: ""
        holder.itemView.setOnClickListener { listener.onTableClick(table) }
        // Returning true marks the long click as handled.
        holder.itemView.setOnLongClickListener { listener.onTableLongClick(table); true }
    }

    override fun getItemCount(): Int = items.size
}
