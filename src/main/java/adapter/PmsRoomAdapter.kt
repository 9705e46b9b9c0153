/*
 * Lists rooms and reports a tapped room to the listener. A row's title is the guest when present,
 * otherwise the room id. The subtitle repeats the room id only when the guest took the title.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import app.order.PmsRoom

class PmsRoomAdapter(private val listener: OnPmsRoomClickListener) : RecyclerView.Adapter<PmsRoomAdapter.PmsRoomViewHolder>() {

    private var pmsRooms: List<PmsRoom> = emptyList()

    override fun getItemCount(): Int = pmsRooms.size

    override fun onBindViewHolder(holder: PmsRoomViewHolder, position: Int) {
        holder.bind(pmsRooms[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): PmsRoomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_pms_room, parent, false)
        return PmsRoomViewHolder(view, listener)
    }

    fun setItems(items: List<PmsRoom>) {
        this.pmsRooms = items
        notifyDataSetChanged()
    }

    class PmsRoomViewHolder(
        view: View,
        private val listener: OnPmsRoomClickListener
    ) : RecyclerView.ViewHolder(view) {

        fun bind(pmsRoom: PmsRoom) {
            itemView.findViewById<TextView>(R.id.pmsRoomTitle).text = pmsRoom.guest ?: pmsRoom.roomId
            // Set to empty when there is no guest, so a recycled row does not keep an earlier room
            // id.
            itemView.findViewById<TextView>(R.id.pmsRoomSubtitle).text = if (pmsRoom.guest != null) pmsRoom.roomId else ""
            // Rebinding replaces the click listener, so a tap always reports the room bound now.
            itemView.setOnClickListener { view -> onItemClick(pmsRoom, view) }
        }

        private fun onItemClick(pmsRoom: PmsRoom, view: View?) {
            listener.onPmsRoomClicked(pmsRoom)
        }
    }

    interface OnPmsRoomClickListener {

        fun onPmsRoomClicked(pmsRoom: PmsRoom)
    }
}
