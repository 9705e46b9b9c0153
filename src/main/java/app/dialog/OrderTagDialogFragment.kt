/*
 * Dialog that creates a new order tag or edits an existing one, with a description and a seat
 * count. newInstance stores the order id and an optional tag view in the arguments. onAttach
 * injects dependencies and looks for a listener, and onCreate takes the view model shared with the
 * parent fragment. onCreateView fills the fields from an existing tag; for a new tag it observes
 * the selected tag to work out the next position and its hint. On confirm, onClick builds an
 * OrderTag, writes it back into the tag view, notifies the listener and dismisses the dialog.
 */
package app.dialog

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import state.indexToLetter
import app.order.OrderTag
import app.util.RandomIdGenerator
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.viewmodel.ViewModelFactory2
import com.torvifen.comandi.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class OrderTagDialogFragment : DialogFragment(), HasSupportFragmentInjector, View.OnClickListener {

    /**
     * Both fields are read from the arguments in onCreateView. A null orderTag means the dialog is
     * creating a new tag.
     */
    private var idOrder: String? = null
    private var orderTag: OrderCompileViewModel.OrderTagView? = null

    private var descriptionEditText: EditText? = null
    private var seatsNumberEditText: EditText? = null

    /**
     * Stays null when neither the parent fragment nor the host context implements
     * OrderTagListener; confirming then saves nothing anywhere but still dismisses.
     */
    private var listener: OrderTagListener? = null

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: OrderCompileViewModel

    /**
     * Assigned by the selected-tag observer when creating a new tag; 0 while no tag is selected.
     */
    private var newOrderTagPosition = 0

    companion object Factory {
        /**
         * The argument keys here must match the ones read back in onCreateView. Passing a null
         * orderTag opens the dialog in new-tag mode.
         */
        fun newInstance(idOrder: String, orderTag: OrderCompileViewModel.OrderTagView?): OrderTagDialogFragment {
            val args = Bundle().let {
                it.putString("ARGS_ID_ORDER", idOrder)
                it.putSerializable("ARGS_ORDER_TAG", orderTag)
                it
            }
            return OrderTagDialogFragment().let { dialog ->
                dialog.arguments = args
                dialog.isCancelable = true
                dialog
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreate uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The parent fragment is checked first, so it wins over the host context when both
        // implement the listener.
        when {
            parentFragment is OrderTagListener -> listener = parentFragment as OrderTagListener
            context is OrderTagListener -> listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the parent fragment shares its OrderCompileViewModel instance;
        // requireParentFragment throws if the dialog was not added from a fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderCompileViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_new_order_tag, null, false)

        idOrder = arguments?.getString("ARGS_ID_ORDER")
        // A missing argument casts to null, which selects new-tag mode below.
        orderTag = arguments?.getSerializable("ARGS_ORDER_TAG") as OrderCompileViewModel.OrderTagView?

        descriptionEditText = view.findViewById(R.id.editTextDescription)
        seatsNumberEditText = view.findViewById(R.id.editTextSeatsNumber)

        // Edit mode pre-fills the fields; a null seatsNumber leaves the seats field empty.
        if (orderTag != null) {
            descriptionEditText?.setText(orderTag?.orderTag?.description)
            orderTag?.orderTag?.seatsNumber?.let {
                seatsNumberEditText?.setText(it.toString())
            }
        } else {
            idOrder?.let {
                // Tied to viewLifecycleOwner, so the observer ends with the view. A selected tag
                // at position 2 gives newOrderTagPosition 3, and no selection gives 0; the hint is
                // then indexToLetter of that position.
                viewModel.selectedOrderTag.observe(viewLifecycleOwner, Observer { orderTag ->
                    newOrderTagPosition = orderTag?.let { it.position + 1 } ?: 0
                    descriptionEditText?.let {
                        it.setHint(indexToLetter(newOrderTagPosition))
                    }
                })
            }
        }

        // The title depends only on whether an existing tag was passed in.
        view.findViewById<TextView>(R.id.txtDialogTitle).setText(orderTag?.let { R.string.dialog_order_tag_title_edit }
            ?: R.string.dialog_order_tag_title_new)

        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.labelDescription).setText(getString(R.string.dialog_order_tag_description))
        view.findViewById<TextView>(R.id.labelSeatsNumber).setText(getString(R.string.dialog_order_tag_seats_number))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // An empty description falls back to the letter for the tag's position; for a
                // new tag this is the same text shown as the hint.
                val description = descriptionEditText?.text?.toString()?.let {
                    if (it.isNotEmpty()) it else null
                } ?: indexToLetter(orderTag?.orderTag?.position ?: newOrderTagPosition)
                // For example "4" gives 4, while an empty field or "0" gives null, which means no
                // seat count.
                val seatsNumber = (seatsNumberEditText?.text?.toString() ?: "").let { str ->
                    if (str.isNotEmpty() && str.toInt() != 0) str.toInt() else null
                }
                // Without an order id nothing is built and the dialog stays open.
                idOrder?.let {
                    // When editing, the tag keeps its id, position and order id. A new tag gets a
                    // generated id, the position computed by the observer, and this dialog's order
                    // id.
                    val newOrderTag = OrderTag(
                        id = orderTag?.orderTag?.id ?: RandomIdGenerator.generateId(),
                        position = orderTag?.orderTag?.position ?: newOrderTagPosition,
                        idOrder = orderTag?.orderTag?.idOrder ?: it,
                        description = description,
                        seatsNumber = seatsNumber
                    )
                    // Updates the caller's tag view object in place and marks it inactive; for a
                    // new tag both lines do nothing and the listener receives null.
                    orderTag?.orderTag = newOrderTag
                    orderTag?.isActive = false
                    // The listener is notified before dismiss, while the fragment is still
                    // attached.
                    listener?.onOrderTagSaved(newOrderTag, orderTag)
                    dismiss()
                }
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }

    /**
     * Gives child fragments the injector that was injected into this dialog.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    /**
     * Callback for a saved tag; orderTagView is null when a new tag was created.
     */
    interface OrderTagListener {
        fun onOrderTagSaved(orderTag: OrderTag, orderTagView: OrderCompileViewModel.OrderTagView?)
    }


}
