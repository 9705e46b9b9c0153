/*
 * Lists reservations. Each row shows a name, start time, guest count, an optional note, a status
 * icon, a nested list of table names and, depending on a per-position flag, a nested list of
 * answers. Flags live in checkedStates keyed by adapter position. setReservations sets every index
 * to true, and setItemChecked changes a single one; both redraw all rows. Taps reach the listener
 * with the reservation, its position and a boolean, and the listener decides whether to call
 * setItemChecked.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.ReservationDb as Reservation
import com.torvifen.comandi.R.id as ResourceIds
import app.order.ReservationUi
import app.util.formatStartDayAndTime
import com.torvifen.comandi.R

class ReservationAdapter(private val listener: ReservationListener) :
    RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder>() {

    interface ReservationListener {
        fun onReservationChecked(reservation: ReservationUi, position: Int, boolean: Boolean)
    }

    class ReservationViewHolder(
        view: View, private val listener: ReservationListener
    ) : RecyclerView.ViewHolder(view) {

        /**
         * isActive is the flag for this position: true hides the answers list and false shows it.
         */
        fun bind(reservation: ReservationUi, isActive: Boolean) {
            itemView.findViewById<TextView>(ResourceIds.textName).text =
                itemView.context.getString(R.string.ReservationName, reservation.reservation.name)
            itemView.findViewById<TextView>(ResourceIds.textStartDate).text =
                reservation.reservation.formatStartDayAndTime()
            // A null guest count shows "0".
            itemView.findViewById<TextView>(ResourceIds.textSeats).text =
                reservation.reservation.guests?.toString() ?: "0"
            // A non-null note shows the view with formatted text, and a null note hides it. Both
            // branches set visibility because a recycled row may still show an earlier note.
            reservation.reservation.note?.also {
                itemView.findViewById<TextView>(ResourceIds.textNote).apply {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.ReservationNote, it)
                }
            } ?: run {
                itemView.findViewById<TextView>(ResourceIds.textNote).visibility = View.GONE
            }
            itemView.findViewById<ImageView>(ResourceIds.imageStatus).apply {
                // Used as an expression, this when must cover every status, so a new status needs
                // its own icon branch here.
                setImageResource(
                    when (reservation.reservation.status) {
                        Reservation.ReservationStatus.FAR -> R.drawable.calendar_day_to_follow
                        Reservation.ReservationStatus.NEAR -> R.drawable.calendar_day_incoming
                        Reservation.ReservationStatus.EXPIRED -> R.drawable.calendar_day_expired
                    }
                )
            }
            itemView.findViewById<RecyclerView>(ResourceIds.recyclerTables).apply {
                // A new nested adapter and layout manager are created on every bind, filled with
                // the names of the reservation's tables.
                adapter = ReservationTableAdapter().apply {
                    setItems(reservation.tableList.map { it.name })
                }
                layoutManager = LinearLayoutManager(context)
            }
            if (isActive) {
                itemView.findViewById<RecyclerView>(ResourceIds.recyclerAnswers).visibility =
                    View.GONE
            } else {
                itemView.findViewById<RecyclerView>(ResourceIds.recyclerAnswers).apply {
                    visibility = View.VISIBLE
                    adapter = ReservationAnswerAdapter().apply {
                        setItems(reservation.reservation.answers)
                    }
                    layoutManager = LinearLayoutManager(context)
                    // A click on the answers list reports true for this row.
                    setOnClickListener {
                        listener.onReservationChecked(reservation, adapterPosition, true)
                    }
                }
            }
            // The row reports the opposite of its current flag; an active row reports false.
            // adapterPosition is read at click time, so it is the holder's position then, not at
            // bind.
            itemView.setOnClickListener {
                listener.onReservationChecked(reservation, adapterPosition, !isActive)
            }
        }
    }

    private var reservations = emptyList<ReservationUi>()
    /**
     * Keys are list positions, not reservation ids. A missing key reads as false in
     * onBindViewHolder.
     */
    private val checkedStates = mutableMapOf<Int, Boolean>()

    override fun getItemCount(): Int {
        return reservations.size
    }

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        holder.bind(reservations[position], checkedStates[position] ?: false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        return ReservationViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.listitem_reservation,
                parent,
                false
            ),
            listener = listener
        )
    }

    /**
     * Stores the flag for one position and redraws every row so the answers list follows it.
     */
    fun setItemChecked(isChecked: Boolean, position: Int) {
        checkedStates[position] = isChecked
        notifyDataSetChanged()
    }

    /**
     * Every index starts true, so after loading, all rows start with their answers hidden.
     */
    fun setReservations(items: List<ReservationUi>) {
        reservations = items
        items.indices.forEach {
            checkedStates[it] = true
        }
        notifyDataSetChanged()
    }
}
