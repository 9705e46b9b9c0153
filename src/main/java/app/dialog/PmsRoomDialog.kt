/*
 * A searchable list of PmsRoom items where tapping one reports it to a Listener and closes the
 * dialog. The rooms travel in the arguments as a parcelable array, and onViewCreated unpacks them
 * once into a local list. That local list feeds both the initial adapter contents and every search
 * refilter. The adapter's click callback reads the listener set in onAttach at click time, then
 * calls dismiss, so the listener is notified before the dialog closes.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.PmsRoomAdapter
import app.order.PmsRoom
import com.torvifen.comandi.R
import decoration.ListDividerDecoration
import androidx.fragment.app.DialogFragment

class PmsRoomDialog : DialogFragment() {

    interface Listener {
        fun onRoomSelected(room: PmsRoom)
    }

    companion object {
        /**
         * toTypedArray turns the list into an array so it can be stored with putParcelableArray
         * under the same key that onViewCreated reads.
         */
        fun newInstance(rooms: List<PmsRoom>): PmsRoomDialog {
            return PmsRoomDialog().also {
                it.arguments = Bundle().also { args ->
                    args.putParcelableArray("ID_PMS_ROOM", rooms.toTypedArray())
                }
            }
        }
    }

    private lateinit var listener: Listener

    /**
     * The adapter is created lazily on first access in onViewCreated. Its callback reads listener
     * only when a row is tapped, so onAttach must already have assigned it.
     */
    private val adapter by lazy {
        PmsRoomAdapter(object : PmsRoomAdapter.OnPmsRoomClickListener {
            override fun onPmsRoomClicked(pmsRoom: PmsRoom) {
                listener.onRoomSelected(pmsRoom)
                dismiss()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            context is Listener -> listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_pms_room, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        // The divider is drawn above the first row and below the last row, with no start inset.
        val listDivider = ListDividerDecoration(divider, paddingStart = 0, showFirstDivider = true, showLastDivider = true)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvRooms).apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(listDivider)
            this.adapter = this@PmsRoomDialog.adapter
        }
        // rooms is null when the arguments or the key are missing. In that case the list stays
        // empty and typing changes nothing.
        val rooms = arguments?.getParcelableArray("ID_PMS_ROOM")?.map { it as PmsRoom }
        val searchEdit = requireView().findViewById<EditText>(R.id.edtSearch)
        searchEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Matches the room id or the guest; without any text all rooms are shown
                if(rooms != null) {
                    // Each change filters the full rooms list rather than the previous result, so
                    // deleting characters widens the matches again. Matching is a case-insensitive
                    // substring test, and a null guest counts as an empty string. For example, the
                    // filter "01" keeps room id "101" and drops "210".
                    p0?.toString()?.let {
                            filter ->
                        adapter.setItems(rooms.filter { it.roomId.contains(filter, true) || (it.guest ?: "").contains(filter, true) }
                        )
                    } ?: run {
                        // This branch runs only when the Editable itself is null, and it restores
                        // the full list.
                        adapter.setItems(rooms)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        // Shows every room before anything has been typed.
        rooms?.let {
            adapter.setItems(it)
        }
    }
}
