/*
 * Shows the reservations held by ReservationViewModel in a RecyclerView. The toolbar search field
 * filters them through the view model's query, the back arrow navigates up, and the floating
 * button opens the tables screen. onCreate sets up the view model and its reservations observer,
 * and onViewCreated wires the toolbar, search and button. onActivityCreated, which runs once the
 * view exists, configures the list and fills it. Every reservations change rereads the view
 * model's current list into one adapter that lives as long as the fragment, not its view.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torvifen.comandi.R
import app.ui.fragments.NavigationFragment
import app.viewmodel.ReservationViewModel
import app.order.ReservationUi
import app.navigation2.TablesDirections
import com.torvifen.comandi.R.id as ResourceIds
import adapter.ReservationAdapter
import androidx.navigation.fragment.NavHostFragment

class ReservationsFragment : NavigationFragment() {

    private lateinit var viewModel: ReservationViewModel

    /**
     * Built with the fragment rather than with the view, so this one adapter is reattached to each
     * new RecyclerView in setupRecyclerView and keeps whatever items it already holds.
     */
    private val reservationAdapter = ReservationAdapter(object : ReservationAdapter.ReservationListener {
        override fun onReservationChecked(reservation: ReservationUi, position: Int, checked: Boolean) {
            updateSelection(position, checked)
        }
    })

    private fun updateSelection(pos: Int, isSelected: Boolean) {
        // The adapter takes the checked flag first and the position second, the reverse order of
        // this method's parameters.
        reservationAdapter.setItemChecked(isSelected, pos)
    }

    /**
     * The emitted list is ignored; updateReservationList rereads viewModel.reservations.value,
     * which holds that same list when the observer fires.
     */
    private fun onReservationsChanged(reservations: List<ReservationUi>) {
        updateReservationList()
    }

    private fun onBackClicked(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun onAddClicked(view: View) {
        NavHostFragment.findNavController(this).navigate(TablesDirections.toTables())
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)

        // Remove decorations left over from an earlier setup before adding the divider
        (0 until requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).itemDecorationCount).forEach { i ->
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).removeItemDecorationAt(i)
        }
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = reservationAdapter
    }

    private fun updateReservationList() {
        // While the LiveData has no value yet, the adapter is left untouched.
        viewModel.reservations.value?.let { reservationAdapter.setReservations(it) }
    }

    /**
     * Runs after onViewCreated, so requireView() is valid here. The list is filled directly rather
     * than waiting for the observer, which delivers only once the fragment is started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        updateReservationList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReservationViewModel::class.java)
        // The fragment itself is the lifecycle owner, so this subscription spans the fragment's
        // whole life, across view recreations, not just one view.
        viewModel.reservations.observe(this) { onReservationsChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reservations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(ResourceIds.toolbar).inflateMenu(R.menu.menu_reservations)
        requireView().findViewById<Toolbar>(ResourceIds.toolbar).setNavigationOnClickListener { onBackClicked(it) }

        (requireView().findViewById<Toolbar>(ResourceIds.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                when {
                    // Null, empty or whitespace-only text such as "  " clears the query, while any
                    // other text such as "ab" is passed unchanged to setQuery. Returning true
                    // marks the change as handled.
                    newText.isNullOrBlank() -> viewModel.clearQuery()
                    else -> viewModel.setQuery(newText)
                }
                return true
            }

            // Returning false leaves submit handling to the SearchView; filtering is driven only
            // by text changes.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        requireView().findViewById<Toolbar>(ResourceIds.toolbar).menu.findItem(R.id.menu_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Returning true from both callbacks lets the search item actually expand and
            // collapse. Collapsing clears the query that typing had set.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                viewModel.setQuery("")
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.clearQuery()

                return true
            }
        })

        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself on adapter updates.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
        requireView().findViewById<FloatingActionButton>(ResourceIds.fab).setOnClickListener { onAddClicked(it) }
    }

    override fun onDestroyView() {
        // Cleared before super while the view is still reachable. The adapter outlives the view,
        // so detaching it here lets the old RecyclerView go and the same adapter attach to the
        // next view.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = null
        super.onDestroyView()
    }

}
