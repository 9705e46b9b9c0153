/*
 * Shows the connected cash register as a header filled from the view model's status, with a
 * progress overlay driven by its cash register state. The toolbar menu's exit item asks the view
 * model to load status. The view model is scoped to this fragment, and both observers are
 * registered in onCreate with the fragment as owner. LiveData delivers only once the fragment is
 * started, which comes after onViewCreated, so the handlers can find their views. A Success state
 * navigates through action_exit, and toolbar back ends the session.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torvifen.comandi.R.id as ResourceIds
import app.ui.fragments.NavigationFragment
import app.ui.model.ConnectedCashRegisterUi
import app.viewmodel.CashRegisterViewModel
import com.torvifen.comandi.R
import state.Result

class ConnectedCashRegisterFragment : NavigationFragment() {

	/*
	 *
	 * private :: var
	 *
	 */

	private lateinit var viewModel: CashRegisterViewModel

	private val cachedViews = mutableMapOf<Int, View>()

	/*
	 *
	 * override
	 *
	 */

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(this, viewModelFactory).get(CashRegisterViewModel::class.java)
		viewModel.combineStatus()
		viewModel.getCashRegisterState().observe(this) { handleState(it) }
		viewModel.getStatus().observe(this) { onEventReceived(it) }
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// This runs after each view creation, so a recreated view gets the header from the current
		// status even though the observer, already holding that value, is not called again.
		updateHeader()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_connected_cash_register, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		cachedViews.clear()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//
		// setting tool bar
		//

		(findCachedViewById(ResourceIds.toolbar) as Toolbar).setNavigationOnClickListener { onBackClicked(it) }
		(findCachedViewById(ResourceIds.toolbar) as Toolbar).inflateMenu(R.menu.menu_connected_cash_register)
		(findCachedViewById(ResourceIds.toolbar) as Toolbar).setOnMenuItemClickListener { onMenuItemSelected(it) }
	}

	//
	// looks a view up once and keeps it until the view is destroyed
	//

	fun findCachedViewById(id: Int): View? {
		var cachedView = cachedViews[id]
		if (cachedView == null) {
			cachedView = view?.findViewById<View>(id) ?: return null
			cachedViews[id] = cachedView
		}
		return cachedView
	}

	/*
	 *
	 * private :: action
	 *
	 */

	private fun onBackClicked(view: View) {
		onSessionExpired()
	}

	/**
	 * Only menu_exit is handled: it calls loadStatus and returns true. Any other item returns
	 * false, so the toolbar treats it as not consumed.
	 */
	private fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {

		//
		// managing exit selection
		//

		R.id.menu_exit -> run { viewModel.loadStatus(); return@run true }

		//
		// managing default selection
		//

		else -> false
	}

	private fun updateHeader() {
		val unsafeStatus = viewModel.getStatus().value
		// The header group is only ever made visible here; a null status, as before the first
		// value arrives, leaves every header view as laid out.
		if (unsafeStatus != null) {
			(findCachedViewById(ResourceIds.headerGroup) as Group).visibility = View.VISIBLE
			(findCachedViewById(ResourceIds.toolbar) as Toolbar).title = unsafeStatus.name
			(findCachedViewById(ResourceIds.addressText) as TextView).text = unsafeStatus.address
			(findCachedViewById(ResourceIds.salesPointText) as TextView).text = unsafeStatus.cnSalesPointName
			(findCachedViewById(ResourceIds.userText) as TextView).text = unsafeStatus.user
		}
	}

	/*
	 *
	 * private :: event
	 *
	 */

	private fun onEventReceived(status: ConnectedCashRegisterUi?) {
		updateHeader()
	}

	/*
	 *
	 * private :: state
	 *
	 */

	private fun handleState(state: Result?) {
		// Loading shows the overlay, and Error hides it before showing the error. Null or any
		// other Result falls to else and changes nothing.
		return when (state) {
			is Result.Loading -> (findCachedViewById(ResourceIds.progressLayout) as FrameLayout).run { visibility = View.VISIBLE }
			is Result.Error -> { (findCachedViewById(ResourceIds.progressLayout) as FrameLayout).run { visibility = View.GONE } ; showError(state.throwable) }
			is Result.Success -> { findNavController().navigate(R.id.action_exit); }
			else -> Unit
		}
	}
}
