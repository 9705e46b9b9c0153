/*
 * Lists rooms as radio rows followed by a final row standing for all rooms. The row whose room id
 * equals selectedId is checked. Taps go to onRoomSelected, or to onAllRoomsSelected for the last
 * row. selectedId is fixed when the adapter is built, so a tap does not move the check mark.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Room
import com.torvifen.comandi.R

class RoomAdapter(private val selectedId: String?, private val listener: RoomListener) :
    RecyclerView.Adapter<RoomAdapter.RoomViewHolder>() {

    interface RoomListener {
        fun onAllRoomsSelected()
        fun onRoomSelected(room: Room)
    }

    class RoomViewHolder(
        private val selectedId: String?, private val listener: RoomListener, view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * A null room is the all-rooms row: its text is the All string, and it is checked when
         * selectedId is null, since null == null.
         */
        fun bind(room: Room?) {
            itemView.findViewById<RadioButton>(ResourceIds.radioRoom).apply {
                text = room?.name ?: context.getString(R.string.All)
                isChecked = selectedId == room?.id
            }
            itemView.setOnClickListener {
                // The listener receives the room itself, or the separate all-rooms callback for
                // the null row.
                if (room != null) listener.onRoomSelected(room)
                else listener.onAllRoomsSelected()
            }
        }
    }

    private var rooms = emptyList<Room>()

    // The last row stands for all rooms
    override fun getItemCount(): Int {
        return rooms.size + 1
    }

    /**
     * Example: with 2 rooms, positions 0 and 1 are rooms and position 2 binds null as the
     * all-rooms row.
     */
    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        if (position < rooms.size) holder.bind(rooms[position])
        else holder.bind(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        return RoomViewHolder(
            selectedId, listener, LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_room, parent, false)
        )
    }

    /**
     * Replaces all rooms and redraws every row; the all-rooms row always remains.
     */
    fun setRooms(items: List<Room>) {
        rooms = items
        notifyDataSetChanged()
    }
}
