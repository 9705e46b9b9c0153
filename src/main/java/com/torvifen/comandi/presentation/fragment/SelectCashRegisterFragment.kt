/*
 * Lists the cash registers loaded by SelectUserViewModel and passes a tapped register to the view
 * model. It then reacts to the view model's state: Loading shows a progress overlay, Success
 * navigates on to user selection, and Error hides the overlay and reports the problem. onCreate
 * builds the adapter, starts loading and subscribes to both the register list and the state with
 * the fragment as lifecycle owner. onViewCreated attaches the adapter to the RecyclerView and
 * wires the manual configuration button.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import java.net.ConnectException
import app.ui.fragments.NavigationFragment
import app.viewmodel.SelectUserViewModel
import adapter.CashRegisterAdapter
import app.order.CashRegister
import app.dialog.MessageActionDialog
import app.error.VersionUnsupportedException
import com.torvifen.comandi.R.id as ResourceIds
import app.navigation2.ConfigureManuallyDirections
import app.util.navigateSafely
import state.Result
import androidx.navigation.fragment.NavHostFragment

class SelectCashRegisterFragment : NavigationFragment() {

    private lateinit var viewModel: SelectUserViewModel
    /**
     * Both lateinit fields are assigned in onCreate, before any view or observer callback can use
     * them.
     */
    private lateinit var cashRegisterAdapter: CashRegisterAdapter

    /**
     * The emitted list is ignored; updateCashRegisterList rereads the view model's current value
     * instead.
     */
    private fun onCashRegistersChanged(cashRegister: List<CashRegister>) {
        updateCashRegisterList()
    }

    private fun onCashRegisterStateChanged(state: Result) {
        // Success does not hide the overlay; this screen is left by navigating to user selection
        // instead. After Loading, the overlay stays visible until an Error arrives.
        when (state) {
            is Result.Success -> NavHostFragment.findNavController(this).navigateSafely(ConfigureManuallyDirections.toSelectUserFirst())
            is Result.Loading -> requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.VISIBLE
            is Result.Error -> {
                requireView().findViewById<FrameLayout>(ResourceIds.progressLayout).visibility = View.GONE
                // Version mismatches and connection failures each get a fixed message dialog, and
                // both are shown under the same fragment tag. Any other throwable is passed to
                // showError.
                if(state.throwable is VersionUnsupportedException){
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.IncompatibleVersion),
                        getString(R.string.Ok), false
                    ).show(parentFragmentManager, "IncompatibleVersionDialog")
                }else if(state.throwable is ConnectException){
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.ErrorCommunicationTimeout),
                        getString(R.string.Ok), false
                    ).show(parentFragmentManager, "IncompatibleVersionDialog")
                } else {
                    showError(state.throwable)
                }
            }
        }
    }

    private fun onConfigureManuallyClicked(view: View) {
        NavHostFragment.findNavController(this).navigateSafely(ConfigureManuallyDirections.toConfigureManually())
    }

    private fun updateCashRegisterList() {
        // While the LiveData has no value yet, the adapter keeps its current items.
        viewModel.getCashRegisters().value?.let { cashRegisterAdapter.setItems(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies any list already loaded before the observer delivers, which happens only once the
        // fragment is started.
        updateCashRegisterList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener reads viewModel only when a register is tapped, so it can be created before
        // viewModel is assigned a few lines below.
        cashRegisterAdapter = CashRegisterAdapter(object : CashRegisterAdapter.CashRegisterListener {
            override fun onCashRegisterSelected(cashRegister: CashRegister) {
                viewModel.selectCashRegister(cashRegister)
            }
        })

        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectUserViewModel::class.java)
        // Loading starts before the observers are attached and runs again on every onCreate. The
        // observers then receive the latest values once the fragment is started.
        viewModel.loadCashRegisters()
        viewModel.getCashRegisters().observe(this) { onCashRegistersChanged(it) }
        viewModel.getState().observe(this) { onCashRegisterStateChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_cash_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each created view has a fresh RecyclerView, so exactly one divider is added per view.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)
        }

        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself on list updates.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = cashRegisterAdapter
        requireView().findViewById<TextView>(ResourceIds.configureManuallyButton).setOnClickListener { onConfigureManuallyClicked(it) }

    }

    companion object
}
