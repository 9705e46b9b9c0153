/*
 * Shows the current order's bill for a table and lets the user close or cancel it. A
 * CurrentOrderViewModel, obtained in onActivityCreated, feeds three LiveData streams. Bill updates
 * refresh the adapter, the toolbar subtitle and the button visibility. The close and cancel
 * results drive a shared loading overlay and, on success, a return to the tables status screen.
 * The Pay and Split buttons only call into the view model, and every screen change comes back
 * through those observers.
 */
package com.torvifen.comandi.presentation.fragment

import adapter.BillAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.SessionExpiryFragment
import com.torvifen.comandi.R
import decoration.ListDividerDecoration
import app.order.Bill
import state.Result
import app.viewmodel.CurrentOrderViewModel

class BillFragment : SessionExpiryFragment() {

    private val adapter: BillAdapter = BillAdapter()
    /**
     * Set in onActivityCreated. The click listeners added in onViewCreated read it only when
     * tapped, so they depend on that assignment having already happened; reading an unset lateinit
     * throws.
     */
    private lateinit var viewModel: CurrentOrderViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CurrentOrderViewModel::class.java]
        // The observers are tied to viewLifecycleOwner, so they stop with the view, and each
        // handler can call requireView() while it runs.
        viewModel.getCurrentOrderState().observe(viewLifecycleOwner) { order: Bill? ->
            this.onBillUpdated(order)
        }
        viewModel.getCloseOrderResult().observe(viewLifecycleOwner) {
            this.onPaymentStateChanged(it)
        }
        viewModel.getCancelOrderResult().observe(viewLifecycleOwner) {
            this.onTableStateChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_bill, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.amb_inner_toolbar_JetPack).setNavigationOnClickListener {
            this.resetNavigation()
        }
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val margin = resources.getDimensionPixelSize(R.dimen.margin_large)
        val dividerDecoration = ListDividerDecoration(divider, margin, false, true)

        view.findViewById<RecyclerView>(R.id.rv_bill).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerDecoration)
            setHasFixedSize(true)
            adapter = this@BillFragment.adapter
        }
        view.findViewById<Button>(R.id.btnPay).setOnClickListener {
            viewModel.closeOrder()
        }
        view.findViewById<Button>(R.id.btnSplit).setOnClickListener {
            // The Split button calls cancelOrder, and its outcome arrives in onTableStateChanged
            // through getCancelOrderResult.
            viewModel.cancelOrder()
        }
    }

    private fun onBillUpdated(bill: Bill?) {
        // The argument is not used; updateBillView reads the latest value from the view model
        // itself.
        updateBillView()
    }

    private fun updateBillView() {
        val bill = viewModel.getCurrentOrderState().value
        // A null bill leaves the buttons, subtitle and list as they were.
        if (bill != null) {
            // The status decides whether the action buttons show. A bill in PAID hides the whole
            // buttons group, and any status outside the three listed shows it again, so a bill
            // that goes back to another status gets its buttons back.
            when(bill.status) {
                Bill.TableStatus.IN_PAYMENT,
                Bill.TableStatus.PAID,
                Bill.TableStatus.WAITING_FOR_DOCUMENT -> {
                    requireView().findViewById<Group>(R.id.buttons).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<Group>(R.id.buttons).visibility = View.VISIBLE
                }
            }
            val prefix = getString(R.string.TableWithName, bill.name)
            requireView().findViewById<Toolbar>(R.id.amb_inner_toolbar_JetPack).subtitle =
                prefix
            adapter.setOrder(bill)
        }
    }

    private fun onPaymentStateChanged(state: Result) {
        when (state) {
            is Result.Success -> {
                // Pops back to the tables status screen and keeps that screen on the stack, since
                // inclusive is false; the loading overlay is left as it is.
                findNavController().popBackStack(R.id.screen_tables_status, false)
            }
            is Result.Loading -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
            }
            is Result.Error -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                this.showError(state.throwable)
            }
        }
    }

    /**
     * Same handling as onPaymentStateChanged, applied to the cancel result: Loading shows the
     * overlay, Error hides it and reports the throwable, and Success returns to the tables status
     * screen.
     */
    private fun onTableStateChanged(state: Result) {
        when (state) {
            is Result.Success -> {
                findNavController().popBackStack(R.id.screen_tables_status, false)
            }
            is Result.Loading -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
            }
            is Result.Error -> {
                requireView().findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                this.showError(state.throwable)
            }
        }
    }
}
