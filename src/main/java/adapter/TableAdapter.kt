/*
 * Lists tables by name with a formatted quantity and reports a tap on any row to the listener.
 * setItems swaps in a new list and redraws all rows, and each bind refreshes the text and the
 * click target.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.order.NamedItem
import com.torvifen.comandi.R

class TableAdapter(private val listener: OnTableClickListener) : RecyclerView.Adapter<TableAdapter.TableHolder>() {

    interface OnTableClickListener {
        /**
         * The parameter is nullable, though TableHolder.bind passes only the non-null table it
         * shows.
         */
        fun onItemClick(table: NamedItem?)
    }

    class TableHolder(view: View, private val listener: OnTableClickListener) : RecyclerView.ViewHolder(view) {
        fun bind(table: NamedItem) {
            itemView.findViewById<TextView>(ResourceIds.tableNameText).text = table.name
            itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(table.quantity)
            // Set on each bind, so a recycled row reports the table it now shows.
            itemView.setOnClickListener { v: View? -> listener.onItemClick(table) }
        }
    }

    private var items: List<NamedItem> = emptyList()
    /**
     * Replaces the list reference and redraws every row.
     */
    fun setItems(items: List<NamedItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_table, parent, false)
        return TableHolder(view, listener)
    }

    override fun onBindViewHolder(holder: TableHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
