/*
 * Lets the user pick a destination table for the order named by the idOrder argument, then asks
 * MoveOrderViewModel to move it there. onCreate reads the argument, gets the view model, starts
 * loading rooms and observes three LiveData values: rooms rebuild the tabs, the table list refills
 * the adapter, and the move result drives the loading overlay, navigation and error dialogs.
 * Tapping a table opens a Yes/No dialog that carries the destination id in its extras. The answer
 * returns through onLeftAction or onRightAction and becomes the printTicket flag of moveOrder.
 * viewModel must be set in onCreate before any view callback or populate method reads it.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenlevia.error.ApiException
import app.ui.fragments.NavigationFragment
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.error.TableNotAvailableException
import app.order.NamedItem
import app.order.Room
import app.ui.model.TableListQueryUi
import app.viewmodel.MoveOrderViewModel
import adapter.TableAdapter
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.fragment_move_order.*
import app.navigation2.MoveOrderFragmentArgs
import state.Result

class MoveOrderFragment : NavigationFragment(), MessageActionDialog.Listener, MessageDoubleActionDialog.Listener {
    /**
     * Source order id, copied from the navigation arguments in onCreate and passed as the first
     * argument of moveOrder.
     */
    private lateinit var idOrder: String
    private lateinit var viewModel: MoveOrderViewModel

    companion object {
        /**
         * Dialog tags route callbacks. onActionSelected pops back only for the cannot-move and
         * order-invalid tags, and handleDialogResult acts only on the print-ticket tag.
         */
        private const val TAG_ERROR_CANNOT_MOVE_ORDER_DIALOG = "ErrorCannotMoveOrderDialog"
        private const val TAG_ERROR_ORDER_INVALID_DIALOG = "ErrorOrderInvalidDialog"
        private const val TAG_ERROR_MOVE_ORDER_DIALOG = "ErrorMoveOrderDialog"
        private const val TAG_REQUEST_PRINT_ORDER_TICKET_DIALOG = "RequestPrintOrderTicketDialog"

        /**
         * Key under which the tapped table's id travels in the confirm dialog's extras, to be read
         * back in handleDialogResult.
         */
        private const val BUNDLE_TABLE_DESTINATION_ID_KEY = "table_destination_id_move_order"
    }

    /**
     * The adapter is built with the fragment, not the view, so the same instance is reattached
     * whenever the view is recreated.
     */
    private val ordersAdapter = TableAdapter(object : TableAdapter.OnTableClickListener {
        override fun onItemClick(table: NamedItem?) {
            val bundle = Bundle()
            // A null table stores a null id, and handleDialogResult then ignores whichever button
            // is pressed.
            bundle.putString(BUNDLE_TABLE_DESTINATION_ID_KEY, table?.id)
            // Yes is the left action and maps to printTicket = true, No maps to false. The dialog
            // cannot be cancelled, so one of the two is always reported.
            MessageDoubleActionDialog.newInstance(
                getString(R.string.UtilityMoveOrder),
                getString(R.string.MoveOrderRequestPrintOrderTicket),
                getString(R.string.Yes),
                getString(R.string.No),
                cancelable = false,
                extras = bundle
            ).show(childFragmentManager, TAG_REQUEST_PRINT_ORDER_TICKET_DIALOG)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_move_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }

        tabs.apply {
            // The "All" tab is added first, at index 0 and with no tag, and populateTabs never
            // removes index 0.
            addTab(newTab().setText(R.string.All))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tab tag holds the room id; the "All" tab has none
                    viewModel.setTableListQuery(TableListQueryUi(tab?.tag as String?))
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        val separator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)
        separator.setDrawable(drawable!!)

        recycler_view.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(separator)
            setHasFixedSize(true)
            adapter = ordersAdapter
        }

        button.setOnClickListener { onButtonClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lateinit fields are assigned only inside this block, so the screen depends on the
        // arguments being present.
        arguments?.let {
            idOrder = MoveOrderFragmentArgs.fromBundle(it).idOrder

            viewModel = ViewModelProvider(this, viewModelFactory).get(MoveOrderViewModel::class.java)

            viewModel.loadRooms()

            // Observers use the fragment as lifecycle owner, so they stay registered across view
            // recreation.
            viewModel.tables.observe(this, { onTablesChanged(it) })

            viewModel.tableList.observe(this, { onOrdersChanged(it) })

            viewModel.moveOrderResult.observe(this, { onViewStateChanged(it) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills tabs and list from values the view model already holds, now that the views exist.
        // Later changes arrive through the observers.
        populateTabs()
        populateOrders()
    }

    // Observables
    private fun onTablesChanged(items: List<Room>?) {
        populateTabs()
    }

    private fun onOrdersChanged(items: List<NamedItem>?) {
        populateOrders()
    }

    private fun onViewStateChanged(result: Result?) {
        when (result) {
            is Result.Success -> {
                // Pops back to screen_tables_status and keeps that destination on the stack
                // (inclusive = false).
                findNavController().popBackStack(R.id.screen_tables_status, false)
            }

            is Result.Loading -> {
                // The overlay is hidden again only on Error. Success leaves the screen instead.
                loading_layout.visibility = View.VISIBLE
            }

            is Result.Error -> {
                loading_layout.visibility = View.GONE

                val exception = result.throwable
                // This case has its own dialog naming the unavailable table. Its OK button matches
                // no branch in onActionSelected, so the user stays here to pick another table.
                if (exception is TableNotAvailableException) {
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.ErrorMoveOrder, exception.table.name),
                        getString(R.string.Ok),
                        cancelable = false
                    ).show(childFragmentManager, TAG_ERROR_MOVE_ORDER_DIALOG)

                } else if (exception is ApiException) {
                    // Codes 153 and 220 get dedicated dialogs whose OK buttons pop back to
                    // screen_tables_status. Any other API code falls through to showError.
                    when (exception.apiError.errorCode) {
                        153 -> {
                            MessageActionDialog.newInstance(
                                getString(R.string.Attention),
                                getString(R.string.ErrorOrderInvalid),
                                getString(R.string.Ok),
                                cancelable = false
                            ).show(childFragmentManager, TAG_ERROR_ORDER_INVALID_DIALOG)
                        }
                        220 -> {
                            MessageActionDialog.newInstance(
                                getString(R.string.Attention),
                                getString(R.string.CannotMoveOrder),
                                getString(R.string.Ok),
                                cancelable = false
                            ).show(childFragmentManager, TAG_ERROR_CANNOT_MOVE_ORDER_DIALOG)
                        }
                        else -> showError(result.throwable)
                    }
                } else {
                    showError(result.throwable)
                }
            }

            else -> {}
        }
    }

    // UI Events
    private fun onToolbarNavigationClick(view: View) {
        onSessionExpired()
    }

    private fun onButtonClick(view: View) {
        onSessionExpired()
    }

    // Internal
    private fun populateTabs() {
        // Each room becomes a tab tagged with its id, which onTabSelected passes to the query. A
        // null list adds nothing. Room tabs from an earlier call are removed first; the "All" tab stays.
        for (i in tabs.tabCount - 1 downTo 1) {
            tabs.removeTabAt(i)
        }
        viewModel.tables.value?.forEach {
            tabs.apply {
                addTab(this.newTab().setText(it.name).setTag(it.id))
            }
        }
    }

    private fun populateOrders() {
        // A null list leaves the adapter's current items as they are.
        val tables = viewModel.tableList.value

        if (tables != null) {
            ordersAdapter.setItems(tables)
        }
    }

    private fun handleDialogResult(tag: String?, dialogData: Bundle?, printTicket: Boolean) {
        // Answers without a destination id, or from a dialog other than the print-ticket one,
        // start no move.
        val tableDestination = dialogData?.getString(BUNDLE_TABLE_DESTINATION_ID_KEY)
        if (tableDestination != null) {
            if (tag == TAG_REQUEST_PRINT_ORDER_TICKET_DIALOG) {
                viewModel.moveOrder(idOrder, tableDestination, printTicket)
            }
        }
    }

    // Dialog
    override fun onLeftAction(tag: String?, dialogData: Bundle?) { handleDialogResult(tag, dialogData, true) }
    override fun onRightAction(tag: String?, dialogData: Bundle?) { handleDialogResult(tag, dialogData, false) }
    override fun onActionSelected(tag: String?, dialogData: Bundle?) {
        when (tag) {
            TAG_ERROR_CANNOT_MOVE_ORDER_DIALOG -> {
                findNavController().popBackStack(R.id.screen_tables_status, false)
            }
            TAG_ERROR_ORDER_INVALID_DIALOG -> {
                findNavController().popBackStack(R.id.screen_tables_status, false)
            }
        }
    }
}
