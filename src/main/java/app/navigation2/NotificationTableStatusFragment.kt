/*
 * Shows the orders whose table status the view model reports as invalid, and lets the user resolve
 * each one by retrying, moving or deleting it. The view model's tablesStatus list is pushed into
 * the adapter by submitOrders, while statusResult and otherStatusResult drive a loading overlay
 * and error dialogs. Tapping a row opens a multi-action dialog, and the chosen action comes back
 * through onActionSelected with the order id carried in the dialog's extras. Server error codes
 * 155 and 156 open a single-action dialog that resolves the order once confirmed.
 */
package app.navigation2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.dialog.MessageActionDialog
import app.dialog.MessageMultiActionDialog
import app.order.OrderItemDetail
import app.ui.fragments.SessionAwareFragment
import app.viewmodel.NotificationTableStatusInvalidViewModel
import app.viewmodel.OrderSyncViewModel
import adapter.TableStatusAdapter
import com.torvifen.comandi.R
import decoration.ListDividerDecoration
import app.fenlevia.error.ApiException
import state.Result

class NotificationTableStatusFragment : SessionAwareFragment(), MessageMultiActionDialog.Listener {


    /**
     * The "idOrder" extra key and the "ResolveDialog" tag set here must match what the
     * three-argument onActionSelected reads, or the chosen action is ignored or fails on the id
     * lookup.
     */
    private val adapter = TableStatusAdapter(R.string.Resolve, object : TableStatusAdapter.OnTableStatusClickListener {
        override fun onItemClick(table: OrderItemDetail) {
            val bundle = Bundle()
            bundle.putString("idOrder", table.idOrder)
            MessageMultiActionDialog.newInstance(
                title = getString(R.string.Resolve),
                message = null,
                actionList = arrayOf(
                    MessageMultiActionDialog.Action("retry", getString(R.string.Retry), main = true),
                    MessageMultiActionDialog.Action("move", getString(R.string.Move), main = true),
                    MessageMultiActionDialog.Action("delete", getString(R.string.Delete), main = false)
                ),
                cancelable = true,
                extras = bundle
            ).show(childFragmentManager, "ResolveDialog")
        }
    })


    /**
     * Assigned in onCreate, so submitOrders and every observer depend on onCreate having run
     * first.
     */
    private lateinit var viewModel: NotificationTableStatusInvalidViewModel


    /**
     * Pushes whatever list tablesStatus already holds into the adapter. If no value has arrived
     * yet, nothing changes here, and the tablesStatus observer fills the list later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        submitOrders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NotificationTableStatusInvalidViewModel::class.java)


        // Runs on every onCreate, so a recreated fragment starts a fresh load.
        viewModel.loadTablesStatus()
        // The observers are bound to the fragment's lifecycle rather than the view's, so each
        // calls requireView when it receives a value.
        viewModel.tablesStatus.observe(this) {
            submitOrders()
        }

        // On error the loading overlay is hidden first, so codes that show a dialog or do nothing
        // still end with the overlay gone.
        viewModel.otherStatusResult.observe(this) {
            when (it) {
                is Result.Loading -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.VISIBLE
                }
                is Result.Error -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                    when (val exception = it.throwable) {
                        is ApiException -> {
                            // For example, error code 156 on order "A" at table "5" opens
                            // ErrorOrderInPaymentDialog carrying idOrder "A", and pressing Ok
                            // calls resolveOrder("A").
                            when (exception.apiError.errorCode) {
                                155 -> {
                                    // The input must be a SyncOrderInput or the cast throws.
                                    // Destructuring takes its first two components as the order id
                                    // and the table name for the message.
                                    val (idOrder, tableName) = it.input as OrderSyncViewModel.SyncOrderInput
                                    val bundle = Bundle()
                                    bundle.putString("idOrder", idOrder)
                                    // Not cancelable, so the dialog closes only through its
                                    // action, which the two-argument onActionSelected handles.
                                    MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderClosed, tableName),
                                        action = getString(R.string.Ok),
                                        cancelable = false,
                                        extras = bundle
                                    ).show(childFragmentManager, "ErrorOrderClosedDialog")
                                }
                                156 -> {
                                    val (idOrder, tableName) = it.input as OrderSyncViewModel.SyncOrderInput
                                    val bundle = Bundle()
                                    bundle.putString("idOrder", idOrder)
                                    MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderInPayment, tableName),
                                        action = getString(R.string.Ok),
                                        cancelable = false,
                                        extras = bundle
                                    ).show(childFragmentManager, "ErrorOrderInPaymentDialog")
                                }
                                // Session expiry goes to the base class dialog rather than the
                                // generic error display.
                                401 -> showSessionExpiredDialog()
                                // Code 153 is swallowed: no message is shown beyond the overlay
                                // already being hidden.
                                153 -> {}
                                else -> {
                                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                                    showError(exception)
                                }
                            }
                        }
                        else -> {
                            requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                            showError(exception)
                        }
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                }
            }
        }

        // Only 401 gets special handling here, and that branch leaves the loading overlay's
        // visibility unchanged.
        viewModel.statusResult.observe(this) {
            when (it) {
                is Result.Loading -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.VISIBLE
                }
                is Result.Error -> {
                    when (val exception = it.throwable) {
                        is ApiException -> {
                            when (exception.apiError.errorCode) {
                                401 -> showSessionExpiredDialog()
                                else -> {
                                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                                    showError(exception)
                                }
                            }
                        }
                        else -> {
                            requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                            showError(exception)
                        }
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain the loadingLayout and tableList ids that the observers
        // and onViewCreated look up.
        return inflater.inflate(R.layout.fragment_notitication_table_status_invalid, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The not-null assertion throws if the drawable resource cannot be loaded.
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val marginEnd = resources.getDimensionPixelSize(R.dimen.margin_medium)
        // Dividers are drawn before the first and after the last row, inset by the margin_medium
        // size.
        val listDecoration = ListDividerDecoration(dividerDrawable, marginEnd, showFirstDivider = true, showLastDivider = true)

        requireView().findViewById<RecyclerView>(ResourceIds.tableList).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ResourceIds.tableList).addItemDecoration(listDecoration)

        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip full relayouts.
        requireView().findViewById<RecyclerView>(ResourceIds.tableList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.tableList).adapter = adapter

    }

    /**
     * Replaces the adapter's items with the current list, and does nothing while tablesStatus has
     * no value.
     */
    private fun submitOrders() {
        viewModel.tablesStatus.value?.let { adapter.setItems(it) }
    }

    /**
     * Handles the multi-action dialog. Tags other than "ResolveDialog" are ignored, and a missing
     * bundle or id throws.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActionSelected(tag: String?, action: String, args: Bundle?) {
        if (tag == "ResolveDialog") {
            val idOrder = args!!.getString("idOrder")!!

            when (action) {
                "delete" -> {
                    // Delete resolves the order, the same call the error dialogs make after
                    // confirmation.
                    viewModel.resolveOrder(idOrder)
                }
                "retry" -> {
                    // Retry asks the view model to re-resolve the order's status, and its progress
                    // arrives through one of the result observers.
                    viewModel.resolveOrderStatus(idOrder)
                }
                "move" -> {
                    val bundle = Bundle()
                    bundle.putString("idOrder", idOrder)
                    // Move leaves this screen and passes the order id to the move destination
                    // under the same "idOrder" key.
                    findNavController().navigate(R.id.screen_move_order, bundle)
                }
            }
        }
    }

    /**
     * Handles the single-action error dialogs. Both tags resolve the order identically, and any
     * other tag falls through to the base class.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActionSelected(tag: String?, args: Bundle?) {
        when (tag) {
            "ErrorOrderClosedDialog" -> {
                val idOrder = args!!.getString("idOrder")!!
                viewModel.resolveOrder(idOrder)
            }
            "ErrorOrderInPaymentDialog" -> {
                val idOrder = args!!.getString("idOrder")!!
                viewModel.resolveOrder(idOrder)
            }
            else -> super.onActionSelected(tag, args)
        }
    }
    companion object {
    }

}
