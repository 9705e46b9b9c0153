/*
 * Shows a plain list of table names, one text row each; setItems swaps the list and refreshes all
 * rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R

class ReservationTableAdapter : RecyclerView.Adapter<ReservationTableAdapter.ReservationTableViewHolder>() {

    private var tableNames: List<String> = emptyList()

    override fun getItemCount(): Int = tableNames.size

    override fun onBindViewHolder(holder: ReservationTableViewHolder, position: Int) {
        holder.bindTableName(tableNames[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ReservationTableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_reservation_table, parent, false)
        return ReservationTableViewHolder(view)
    }

    /**
     * An empty list yields zero rows; duplicate names show as separate rows.
     */
    fun setItems(items: List<String>) {
        this.tableNames = items
        notifyDataSetChanged()
    }

    class ReservationTableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The row only sets its text, so rebinding a recycled holder fully replaces the previous
         * name.
         */
        fun bindTableName(tableName: String) {
            itemView.findViewById<TextView>(R.id.reservationTableName).text = tableName
        }
    }
}
