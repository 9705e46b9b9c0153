/*
 * Lists tables that need attention, each with one action button. Every row colours the table name
 * by its table status and shows the ticket state and the busy seat count. The button label comes
 * from the string resource given to the adapter and is set once per holder, since it is the same
 * on every row. Only a press of that button, not of the row, reaches the listener. setItems
 * replaces the list and redraws all rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.order.OrderItemDetail
import app.order.Bill.ProcessingStatus
import app.order.Bill.TableStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class TableStatusAdapter(private val titleRes: Int, private val listener: OnTableStatusClickListener) : RecyclerView.Adapter<TableStatusAdapter.TableStatusHolder>() {

    interface OnTableStatusClickListener {
        fun onItemClick(table: OrderItemDetail)
    }

    class TableStatusHolder(view: View, private val titleRes: Int, private val listener: OnTableStatusClickListener) : RecyclerView.ViewHolder(view) {
        init {
            // setText takes a string resource id here, so titleRes must name a string resource.
            itemView.findViewById<Button>(ResourceIds.actionButton).setText(titleRes)
        }

        fun bind(table: OrderItemDetail) {
            itemView.findViewById<TextView>(ResourceIds.tableNameText).text = table.name
            // Each supported status maps to a theme colour attribute, and PAID and
            // WAITING_FOR_DOCUMENT share one. Any other status throws, so the list must hold only
            // these statuses.
            itemView.findViewById<TextView>(ResourceIds.tableNameText).setBackgroundColor(itemView.context.resolveThemeColor(when (table.tableStatus) {
                TableStatus.SERVED -> R.attr.colorTableStatusServed
                TableStatus.NO_SEGUE -> R.attr.colorTableStatusNosegue
                TableStatus.WAITING_FOR_BILL -> R.attr.colorTableStatusWaitingforbill
                TableStatus.WAITING_FOR_ORDER -> R.attr.colorTableStatusWaitingfororder
                TableStatus.IN_PAYMENT -> R.attr.colorTableStatusInpayment
                TableStatus.PAID, TableStatus.WAITING_FOR_DOCUMENT -> R.attr.colorTableStatusPaid
                else -> throw RuntimeException("invalid case")
            }))
            // PENDING and UPDATED both read as pending and INVALID as a send failure. Any other
            // ticket status throws.
            itemView.findViewById<TextView>(ResourceIds.ticketStatusText).setText(when (table.ticketStatus) {
                ProcessingStatus.PENDING, ProcessingStatus.UPDATED -> R.string.OrderTicketPending
                ProcessingStatus.INVALID -> R.string.OrderTicketSendFailed
                else -> throw RuntimeException("invalid case")
            })
            // seatsBusy must be set for every listed entry; a null value throws rather than
            // showing a blank.
            itemView.findViewById<TextView>(ResourceIds.seatsBusyText).text = IntFormatter.toText(table.seatsBusy ?: throw RuntimeException("seatsBusy is null"))
            itemView.findViewById<Button>(ResourceIds.actionButton).setOnClickListener { v: View? -> listener.onItemClick(table) }
        }
    }

    private var items: List<OrderItemDetail> = emptyList()
    fun setItems(items: List<OrderItemDetail>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableStatusHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_table_status_notification, parent, false)
        return TableStatusHolder(view, titleRes, listener)
    }

    override fun onBindViewHolder(holder: TableStatusHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
