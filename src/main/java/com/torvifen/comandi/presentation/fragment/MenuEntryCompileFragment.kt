/*
 * Lets the user compile one menu entry of an order: pick modifiers from a grid, filter them by
 * search text and option value type, write a note and save. onCreate reads the order item id,
 * prepares the view model and observes its live data. Each emission runs some of
 * setupModifierList, submitModifiers and updateView, which read the view model's current values
 * rather than the emitted one. User input goes back through view model calls, and the save result
 * either pops the back stack or shows progress or an error.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import adapter.ModifierAdapter
import app.order.ModifierValue
import app.order.OptionValue
import app.navigation2.MenuEntryCompileFragmentArgs
import app.ui.fragments.NavigationFragment
import app.viewmodel.ModifierViewModel
import decoration.GridDividerDecoration
import state.Result
import kotlinx.android.synthetic.main.fragment_menu_entry_compile.*
import androidx.navigation.fragment.NavHostFragment

class MenuEntryCompileFragment : NavigationFragment() {

	private lateinit var viewModel: ModifierViewModel
	/**
	 * Rebuilt by setupModifierList whenever a menu entry is loaded, so it may not exist yet when
	 * the modifier list arrives.
	 */
	private lateinit var modifierAdapter: ModifierAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
			inflater.inflate(R.layout.fragment_menu_entry_compile, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		toolbar.inflateMenu(R.menu.menu_order_compile)
		toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
		(toolbar.menu.findItem(R.id.menu_search).actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				return false
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				// Null or blank text clears the query instead of searching for spaces.
				if (!newText.isNullOrBlank()) {
					viewModel.setQuery(newText)
				} else {
					viewModel.clearQuery()
				}
				return true
			}
		})

		toolbar.menu.findItem(R.id.menu_search)
				.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
					override fun onMenuItemActionExpand(item: MenuItem): Boolean {
						// Expanding sets an empty query, while collapsing calls clearQuery.
						viewModel.setQuery("")
						return true
					}

					override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
						viewModel.clearQuery()
						return true
					}
				})

		with(recyclerModifiers) { setHasFixedSize(true) }

		with(edtNote) {
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// Fires on every keystroke and also when updateView calls setText, so the
					// stored note always follows the field.
					viewModel.applyNote(s.toString())
				}
			})
		}

		with(tabLayout) {
			addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
				override fun onTabReselected(tab: TabLayout.Tab) {
				}

				override fun onTabUnselected(tab: TabLayout.Tab) {
				}

				// Each tab filters the modifiers by one option value type
				override fun onTabSelected(tab: TabLayout.Tab) {
					// Positions other than 0 to 2 leave the previous type filter in place.
					when (tab.position) {
						0 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.POSITIVE)
						1 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.NEGATIVE)
						2 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.NEUTRAL)
					}
				}
			})
		}

		btnSave.setOnClickListener {
			viewModel.saveMenuEntry()
		}
	}

	private fun setupModifierList() {
		val menuEntry = viewModel.getMenuEntry().value ?: return
		modifierAdapter =
				ModifierAdapter(menuEntry, object : ModifierAdapter.ModifierListener {
					override fun onSelect(modifierValue: ModifierValue) {
						viewModel.addModifier(modifierValue)
					}

					override fun onDeselect(modifierValue: ModifierValue) {
						viewModel.removeModifier(modifierValue)
					}
				})
		// The grid width comes from the menu entry; for example, 3 gives three modifiers per row,
		// and the divider decoration gets the same count.
		val spanCount = menuEntry.compileOrderGridColumns

		val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
		val itemDecoration = GridDividerDecoration(drawable, drawable, spanCount)
		with(recyclerModifiers) {
			// Drop the decoration added by a previous setup
			for (i in 0 until itemDecorationCount) {
				removeItemDecorationAt(i)
			}
			addItemDecoration(itemDecoration)
			layoutManager = GridLayoutManager(this@MenuEntryCompileFragment.context, spanCount)
			adapter = modifierAdapter
		}
	}

	private fun submitModifiers() {
		// Skips when no adapter exists yet; the menu entry observer later builds it and calls this
		// method again.
		if (!::modifierAdapter.isInitialized) return
		viewModel.getModifierList().value?.let {
			modifierAdapter.setItems(it)
		}
	}

	private fun updateView() {
		val currentOrderItem = viewModel.getCurrentMenuItem().value
		val modifierList = viewModel.getModifierList().value
		val menuEntry = viewModel.getMenuEntry().value
		// All three values must be loaded; until then the content group keeps its layout
		// visibility.
		if (currentOrderItem == null || modifierList == null || menuEntry == null) return
		groupContent.visibility = View.VISIBLE
		toolbar.title = currentOrderItem.description
		modifierAdapter.setOrderItemOptionValues(currentOrderItem.modifierValueList ?: emptyList())
		with(edtNote) {
			// Only fills an empty field, so later emissions do not overwrite text the user typed.
			if (text.isEmpty() && !currentOrderItem.note.isNullOrBlank()) {
				setText(currentOrderItem.note)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without arguments onCreate stops here and registers no observers.
		val id = arguments?.let { MenuEntryCompileFragmentArgs.fromBundle(it).idOrderItem } ?: return
		viewModel = ViewModelProvider(this, viewModelFactory).get(ModifierViewModel::class.java)
		viewModel.removeItem(id)
		viewModel.loadSettings()

		viewModel.getModifierList().observe(this) {
			submitModifiers()
			updateView()
		}
		viewModel.getCurrentMenuItem().observe(this) {
			updateView()
		}
		viewModel.getMenuEntry().observe(this) {
			// A new menu entry can change the columns and items, so the grid is rebuilt before the
			// list is pushed.
			setupModifierList()
			submitModifiers()
			updateView()
		}
		viewModel.save.observe(this) {
			// Loading shows the progress overlay, and Error hides it before reporting the
			// throwable; other states are ignored.
			when (it) {
				is Result.Success -> {
					NavHostFragment.findNavController(this).popBackStack()
				}
				is Result.Loading -> {
					layoutProgress.visibility = View.VISIBLE
				}
				is Result.Error -> {
					layoutProgress.visibility = View.GONE
					showError(it.throwable)
				}
				else -> {}
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Repeats the observer work once the views exist, using values the view model already
		// holds.
		setupModifierList()
		updateView()
		submitModifiers()
	}

}
