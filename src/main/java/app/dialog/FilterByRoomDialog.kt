/*
 * Bottom sheet that lists rooms from its own RoomViewModel and lets the user pick one room or all
 * rooms. The choice goes to a listener found at attach time, the parent fragment first and then
 * the host activity, and the sheet closes. The selected room id arrives through the arguments set
 * by newInstance and is passed to RoomAdapter. onCreate builds the adapter and the view model,
 * starts observing, and calls loadRooms. The list is pushed to the adapter on every change to
 * rooms and once after the activity is created.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Room
import app.viewmodel.RoomViewModel
import app.viewmodel.ViewModelFactory2
import adapter.RoomAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.comandi.R
import e5.b_2
import e5.f_2
import dagger.android.support.AndroidSupportInjection
import f5.h_2
import javax.inject.Inject

class FilterByRoomDialog : BottomSheetDialogFragment(), h_2 {

    @Inject
    lateinit var childFragmentInjector: f_2<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Null when neither the parent fragment nor the activity implements FilterByRoomListener. A
     * selection then only closes the sheet.
     */
    private var listener: FilterByRoomListener? = null

    private lateinit var roomAdapter: RoomAdapter

    private lateinit var viewModel: RoomViewModel

    /**
     * May be null, because newInstance accepts a null id. It is handed to RoomAdapter as is.
     */
    private var roomId: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshRooms()
    }

    /**
     * Skipped while rooms has no value; the observer calls this again once loadRooms delivers a
     * list.
     */
    private fun refreshRooms() {
        val rooms = viewModel.rooms.value
        if (rooms != null) {
            roomAdapter.setRooms(rooms)
        }
    }

    /**
     * Returns the injected childFragmentInjector.
     */
    override fun k(): b_2<Fragment> {
        return childFragmentInjector
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // When both the parent fragment and the activity implement the interface, the parent
        // fragment wins.
        if (parentFragment is FilterByRoomListener) {
            listener = parentFragment as FilterByRoomListener
        } else if (context is FilterByRoomListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog was created without arguments, which is why newInstance must be
        // used. A missing key yields a null roomId.
        roomId = arguments!!.getString(FilterByRoomDialog.roomIdKey)
        roomAdapter = RoomAdapter(roomId, object: RoomAdapter.RoomListener {
            override fun onAllRoomsSelected() {
                // Each choice closes the sheet and then reports it. Picking all rooms is reported
                // as onNoRoomSelected.
                dismiss()
                listener?.onNoRoomSelected()
            }

            override fun onRoomSelected(room: Room) {
                dismiss()
                listener?.onRoomSelected(room)
            }
        })
        // Scoped to this dialog rather than a parent. loadRooms is called on every onCreate,
        // including when the dialog is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RoomViewModel::class.java)
        viewModel.rooms.observe(this, Observer {
            refreshRooms()
        })
        viewModel.loadRooms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_filter_by_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(itemDecorator)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = roomAdapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    interface FilterByRoomListener {

        fun onNoRoomSelected()

        fun onRoomSelected(room: Room)
    }

    companion object {

        /**
         * Key that newInstance writes and onCreate reads the room id under.
         */
        private const val roomIdKey = "idRoom"

        fun newInstance(roomId: String?): FilterByRoomDialog {

            val dialog = FilterByRoomDialog()
            val args = Bundle()
            args.putString(roomIdKey, roomId)
            dialog.arguments = args

            return dialog
        }
    }
}
