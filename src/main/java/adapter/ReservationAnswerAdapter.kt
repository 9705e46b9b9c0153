/*
 * Shows reservation answers one row each, pairing the question text with the given response;
 * setItems replaces the whole list and redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import app.order.ReservationAnswer

class ReservationAnswerAdapter : RecyclerView.Adapter<ReservationAnswerAdapter.ReservationAnswerViewHolder>() {

    private var answers: List<ReservationAnswer> = emptyList()

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: ReservationAnswerViewHolder, position: Int) {
        holder.bind(answers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ReservationAnswerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_reservation_answer, parent, false)
        return ReservationAnswerViewHolder(view)
    }

    /**
     * Replaces the list wholesale; notifyDataSetChanged rebinds every row because no per-item
     * change is worked out.
     */
    fun setItems(items: List<ReservationAnswer>) {
        this.answers = items
        notifyDataSetChanged()
    }

    class ReservationAnswerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(answer: ReservationAnswer) {
            // The question text comes from the linked question object, the response from the
            // answer itself.
            itemView.findViewById<TextView>(R.id.reservationQuestion).text = answer.reservationQuestion.question
            itemView.findViewById<TextView>(R.id.reservationResponse).text = answer.response
        }
    }
}
