/*
 * Edits one order item's modifiers, note, price and weight, then saves it. onCreate reads the item
 * id from the navigation arguments, gets the view model and subscribes to its LiveData. Each
 * observer funnels into setupModifierList, updateModifierItems and updateViews, which return early
 * until the values they need are loaded, so they can run in any order and more than once.
 * Listeners set in onViewCreated push edits back into the view model. Saving reports Loading,
 * Success or Error through saveAction; stock errors open dialogs whose callbacks repeat the save
 * with the first argument false.
 */
package com.torvifen.comandi.presentation.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import com.torvifen.comandi.R.id as ResourceIds
import app.format.PriceFormatter
import app.format.QuantityFormatter
import app.format.WeightFormatter
import app.navigation2.OrderTagsFragment
import app.navigation2.ProductCompileFragmentArgs
import app.order.Bill
import app.order.Modifier
import app.order.ModifierValue
import app.order.OptionValue
import app.order.OrderItem3
import app.order.Settings as Settings2
import app.order.StockStatus
import app.ui.fragments.NavigationFragment
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.viewmodel.ProductModifierViewModel
import adapter.ModifierAdapter
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import decoration.GridDividerDecoration
import androidx.navigation.fragment.NavHostFragment
import state.Result
import java.math.BigDecimal

/**
 * Implements the two dialog listener interfaces, whose callbacks match on the tags used when the
 * stock dialogs are shown, and the order-tag listener for the child OrderTagsFragment.
 */
class ProductCompileFragment : 
    NavigationFragment(),
    MessageActionDialog.Listener,
    MessageDoubleActionDialog.Listener,
    OrderTagsFragment.OrderTagChangeListener {

    /**
     * Assigned in onCreate, but only after navigation arguments are found; the other methods read
     * it without checking.
     */
    private lateinit var viewModel: ProductModifierViewModel
    /**
     * Built by setupModifierList once settings exist and rebuilt on each settings emission;
     * updateModifierItems checks isInitialized before using it.
     */
    private lateinit var modifierAdapter: ModifierAdapter
    /**
     * Last value emitted by viewModel.orderTag; while it is null, every save passes a null tag.
     */
    private var orderTag: OrderCompileViewModel.CurrentOrderTag? = null

    /**
     * Builds a new adapter from the current settings and attaches it to the recycler, returning
     * untouched until settings are loaded. Because each settings emission replaces the adapter,
     * the new one starts empty and callers follow this with updateModifierItems to refill it.
     */
    private fun setupModifierList() {
        val settingsValue: Settings2 = viewModel.settingsValue.value ?: return
        // Selecting forwards to removeModifierValue and deselecting to removeModifierValueAndSave;
        // the adapter only reports the event and the view model decides the effect.
        modifierAdapter = ModifierAdapter(settingsValue, object : ModifierAdapter.ModifierListener{
            override fun onSelect(modifierValue: ModifierValue) {
                viewModel.removeModifierValue(modifierValue)
            }
            override fun onDeselect(modifierValue: ModifierValue) {
                viewModel.removeModifierValueAndSave(modifierValue)
            }
        })
        // The column count comes from settings; for example 3 gives a three-column grid with
        // dividers between the columns.
        val span: Int = settingsValue.compileOrderGridColumns
        // The !! throws if the drawable resource cannot be resolved.
        val divider: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!

        val itemDecoration = GridDividerDecoration(divider, divider, span)
        // Drop decorations left from a previous setup before adding the new one
        for (i in 0 until requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).itemDecorationCount)
            requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).removeItemDecorationAt(i)
        requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).addItemDecoration(itemDecoration)
        // The same span goes to the decoration and to GridLayoutManager, so divider placement
        // lines up with the columns.
        requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).layoutManager = GridLayoutManager(context, span)
        requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).adapter = modifierAdapter
    }

    /**
     * Pushes the modifier list into the adapter, skipping while the list is not loaded or the
     * adapter is not yet built, since settings may arrive after the list.
     */
    private fun updateModifierItems() {
        val modifierList: List<Modifier> = viewModel.modifierList.value ?: return
        if (!::modifierAdapter.isInitialized) return
        modifierAdapter.setItems(modifierList)
    }

    /**
     * Fills the screen from product, modifier list, settings and current order, and returns
     * without touching any view until all four are non-null. enabledFlag is not required: null is
     * handled like false and hides the flag layout.
     */
    private fun updateViews() {
        val orderItem: OrderItem3? = viewModel.productData.value
        val modifierList: List<Modifier>? = viewModel.modifierList.value
        val settingsValue: Settings2? = viewModel.settingsValue.value
        val currentOrder: Bill? = viewModel.currentOrder.value
        val enabledFlag: Boolean? = viewModel.enabledFlag.value
        if (orderItem == null || modifierList == null || settingsValue == null || currentOrder == null)
            return
        requireView().findViewById<Group>(ResourceIds.contentGroup).visibility = View.VISIBLE
        requireView().findViewById<Toolbar>(ResourceIds.toolbar).title = orderItem.description
        // A null modifier value list on the item is shown as no selections.
        modifierAdapter.setOrderItemOptionValues(orderItem.modifierValueList ?: emptyList())
        val edtNote: EditText = requireView().findViewById<EditText>(ResourceIds.edtNote)
        // The note is copied in only while the field is empty and the stored note has non-blank
        // text, so later product emissions never overwrite what the user is typing.
        if (edtNote.text.isEmpty() && !(
                orderItem.note ?: ""
            ).isBlank()
        ) edtNote.setText(orderItem.note)
        val edtPrice: EditText = requireView().findViewById<EditText>(ResourceIds.edtPrice)
        // The price hint is set once, from the first loaded item; the price watcher reads this
        // hint back as a number when the field is cleared.
        if (edtPrice.hint == null)
            edtPrice.hint = PriceFormatter.formatPrice(orderItem.currency, orderItem.price)
        if (orderItem.soldByWeight) {
            requireView().findViewById<Group>(ResourceIds.weightGroup).visibility = View.VISIBLE
            val edtWeight: EditText = requireView().findViewById<EditText>(ResourceIds.edtWeight)
            // The weight hint is likewise set once; a null item weight gives an empty hint.
            if (edtWeight.hint == null)
                edtWeight.hint = orderItem.weight?.let { WeightFormatter.formatWeight(it) } ?: ""
        } else {
            requireView().findViewById<Group>(ResourceIds.weightGroup).visibility = View.GONE
        }
        when {
            enabledFlag == true -> {
                requireView().findViewById<FrameLayout>(ResourceIds.enabledFlagLayout).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<FrameLayout>(ResourceIds.enabledFlagLayout).visibility = View.GONE
            }
        }
    }
    companion object {}

    /**
     * Runs after onCreate has subscribed, so it draws whatever the view model already holds; the
     * observers handle values that arrive later.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupModifierList()
        updateViews()
        updateModifierItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments onCreate returns here, before the view model or any observer is set
        // up.
        val safeArgs: ProductCompileFragmentArgs = ProductCompileFragmentArgs
                .fromBundle(arguments ?: return)
        val idOrderItem = safeArgs.idOrderItem
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductModifierViewModel::class.java)
        // These two calls start the loads whose results reach the observers below.
        viewModel.selectProduct(idOrderItem)
        viewModel.loadSettings()
        viewModel.modifierList.observe(this, Observer { updateModifierItems(); updateViews() })
        viewModel.productData.observe(this, Observer { updateViews() })
        // A settings change needs the adapter rebuilt first, then its items refilled, then the
        // views refreshed.
        viewModel.settingsValue.observe(this, Observer { setupModifierList(); updateModifierItems(); updateViews() })
        // Only cached here; it is read when saving and in the stock dialog callbacks.
        viewModel.orderTag.observe(this, Observer { 
            orderTag = it
        })
        viewModel.enabledFlag.observe(this, Observer { updateViews() })
        viewModel.currentOrder.observe(this, Observer { 
            // Attach the order tags fragment only once
            if (childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT") == null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.orderTagsFragment,
                    OrderTagsFragment(false),
                    "ORDER_TAGS_FRAGMENT"
                )
                transaction.commit()
            }
        })
        // Only price errors are acted on; successful or loading price updates change nothing on
        // screen.
        viewModel.priceAction.observe(this, Observer { 
            if (it is Result.Error)
                showError(it.throwable)
        })
        // Loading shows the overlay; only Error hides it again, since Success pops this fragment
        // off the back stack.
        viewModel.saveAction.observe(this, Observer { action ->
            when {
                action is Result.Success -> {
                    NavHostFragment.findNavController(this).popBackStack()
                }
                action is Result.Loading -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.VISIBLE
                }
                action is Result.Error -> {
                    requireView().findViewById<FrameLayout>(ResourceIds.loadingLayout).visibility = View.GONE
                    when {
                        // A warning-level stock result shows a single-button dialog; its
                        // confirmation arrives in onActionSelected, which repeats the save with
                        // the first flag false.
                        action.throwable is StockStatusLevelWarningException -> {
                            val title: String = getString(R.string.ItemStockTitle)
                            val message: String = getString(R.string.ItemStockWarning)
                            val positive: String = getString(R.string.Ok)
                            MessageActionDialog.newInstance(title, message, positive, false)
                                .show(childFragmentManager, "WarningItemStockDialog")
                        }
                        action.throwable is StockStatusLevelEmptyException -> {
                            // The empty-level exception carries the stock status whose incoming
                            // and outgoing quantities are formatted into the message.
                            val stockStatus: StockStatus = (action.throwable as StockStatusLevelEmptyException).stockStatus
                            val title: String = getString(R.string.ItemStockTitle)
                            val message: String = getString(
                                R.string.ItemStockEmptyInOut,
                                QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                                QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)
                            )
                            val negative: String = getString(R.string.No)
                            val positive: String = getString(R.string.Yes)
                            // The tag given here is what onRightAction matches to repeat the save;
                            // onLeftAction ignores it.
                            MessageDoubleActionDialog.newInstance(
                                title,
                                message,
                                negative,
                                positive,
                                false
                            ).show(
                                childFragmentManager,
                                "WarningItemStockEmptyInOutDialog"
                            )
                        }
                        else -> showError(action.throwable)
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_compile, container, false)

    /**
     * Wires the toolbar, search and input listeners; they all write into the view model and rely
     * on onCreate having created it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = requireView().findViewById<Toolbar>(ResourceIds.toolbar)
        toolbar.inflateMenu(R.menu.menu_order_compile)
        toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        val searchView = toolbar.menu.findItem(R.id.menu_search).actionView as SearchView
        // The query is applied only on submit, and a null or blank query clears it; returning
        // false from onQueryTextChange leaves typing to the SearchView's own handling.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query == null || query.isBlank())
                    viewModel.clearQuery()
                else
                    viewModel.setQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        // Expanding search starts an empty query and collapsing clears it; both return true so the
        // expand or collapse goes ahead.
        toolbar.menu.findItem(R.id.menu_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                viewModel.setQuery("")
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.clearQuery()
                return true
            }
        })

        requireView().findViewById<RecyclerView>(ResourceIds.modifierRecycler).setHasFixedSize(true)
        // Each keystroke sends a price to the view model. Text that does not parse is sent as
        // zero: typing 12.5 sends 12.5, while a lone "." or "-" sends 0.
        requireView().findViewById<EditText>(ResourceIds.edtPrice).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textPrice: String? = s?.toString()
                when {
                    textPrice.isNullOrEmpty() -> {
                        // An empty field falls back to the price shown as hint
                        val hintPriceText: String =
                            requireView().findViewById<EditText>(ResourceIds.edtPrice).hint.toString()
                        val price = hintPriceText.toBigDecimal()
                        viewModel.updatePrice(price)
                    }
                    else -> {
                        val price: BigDecimal = textPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        viewModel.updatePrice(price)
                    }
                }
            }
            override fun afterTextChanged(s: Editable?){}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
        })
        // Unlike price, weight is sent as null when the text does not parse, or, for an empty
        // field, when the hint does not; an empty hint gives null.
        requireView().findViewById<EditText>(ResourceIds.edtWeight).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    s.toString().isEmpty() -> {
                        val hintWeightText: String =
                            requireView().findViewById<EditText>(ResourceIds.edtWeight).hint.toString()
                        val weight: BigDecimal? = hintWeightText.toBigDecimalOrNull()
                        viewModel.updateWeight(weight)
                    }
                    else -> {
                        val weight: BigDecimal? = s.toString().toBigDecimalOrNull()
                        viewModel.updateWeight(weight)
                    }
                }
            }
            override fun afterTextChanged(s: Editable?){}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
        })
        // Every note edit, clearing included, passes the full current text to removeProductOption.
        requireView().findViewById<EditText>(ResourceIds.edtNote).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.removeProductOption(s.toString())
            }
            override fun afterTextChanged(s: Editable?){}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
        })
        requireView().findViewById<TabLayout>(ResourceIds.modifierTabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab){}

            override fun onTabUnselected(tab: TabLayout.Tab) { }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0, 1 and 2 select positive, negative and neutral option types; any
                // other position is ignored.
                when (tab.position) {
                    0 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.POSITIVE)
                    1 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.NEGATIVE)
                    2 -> modifierAdapter.setSelectedType(OptionValue.OptionValueType.NEUTRAL)
                }
            }
        })

        // Saves with the first flag true, sending the cached tag only when it is active; the stock
        // dialog callbacks repeat this with false.
        requireView().findViewById<Button>(ResourceIds.btnSave).setOnClickListener({
            if (orderTag?.isActive == true)
                viewModel.saveProduct(true, orderTag?.orderTag)
            else
                viewModel.saveProduct(true, null)
        })
    }

    /**
     * Passes the tag to removeProductById only when it is active, null otherwise, then hands the
     * whole tag to applyOrderTag. The cached orderTag field is not changed here; it follows
     * viewModel.orderTag.
     */
    override fun onOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        if (orderTag.isActive) {
            viewModel.removeProductById(orderTag.orderTag)
        } else {
            viewModel.removeProductById(null)
        }
        viewModel.applyOrderTag(orderTag)
    }

    /**
     * Only the stock warning dialog's tag is handled; any other tag does nothing.
     */
    override fun onActionSelected(tag: String?, parameters: Bundle?) {
        when (tag) {
            "WarningItemStockDialog" -> {
                if (orderTag?.isActive == true)
                    viewModel.saveProduct(false, orderTag?.orderTag)
                else
                    viewModel.saveProduct(false, null)
            }
        }
    }

    /**
     * Reached from the empty-stock dialog; it saves with the same tag rule as the save button, but
     * with the first flag false.
     */
    override fun onRightAction(tag: String?, parameters: Bundle?) {
        when (tag) {
            "WarningItemStockEmptyInOutDialog" -> {
                if (orderTag?.isActive == true)
                    viewModel.saveProduct(false, orderTag?.orderTag)
                else
                    viewModel.saveProduct(false, null)
            }
        }
    }

    /**
     * The other button of the empty-stock dialog does nothing, so the item stays unsaved and the
     * screen stays open.
     */
    override fun onLeftAction(tag: String?, parameters: Bundle?) {}
}
