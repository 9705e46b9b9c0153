/*
 * Shows the order-compile item grid and turns taps into add requests on an OrderCompileViewModel
 * it shares with its parent fragment. onActivityCreated gets the view model, calls loadConfig and
 * observes five streams. A config or settings change rebuilds the adapter and grid, while an
 * item-list change only resubmits items. Failed adds come back through addSkuEvent and may open a
 * course or stock dialog. The stock dialogs' answers return through the listener callbacks and
 * call addSku again, passing false as its third argument where the first attempt passed true.
 */
package app.navigation2

import adapter.StockItemAdapter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import com.torvifen.comandi.R.id as ResourceIds
import app.error.InvalidCourseValueException
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import app.order.Config
import app.order.Item
import app.order.Settings as Settings2
import app.ui.fragments.ErrorHandlingFragment
import app.ui.model.ListQueryUi
import app.ui.model.SkuListQueryUi
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import decoration.GridDividerDecoration
import state.Result

/**
 * Implements the three dialog listener interfaces so that dialog buttons come back here, routed by
 * dialog tag.
 */
class ItemsFragment : ErrorHandlingFragment(),
    MessageActionDialog.Listener,
    MessageDoubleActionDialog.Listener,
    InputDialog.Listener {

    companion object {
        /**
         * Dialog tags; the callbacks below switch on them to decide which answer they are
         * handling.
         */
        private const val ItemQuantityDialog = "ItemQuantityDialog"
        private const val WarningCourseSelectionDialog = "WarningCourseSelectionDialog"
        private const val AddSkuWarningItemStockDialog = "AddSkuWarningItemStockDialog"
        private const val AddSkuWarningItemStockEmptyInOutDialog =
            "AddSkuWarningItemStockEmptyInOutDialog"

        /**
         * Bundle keys that carry the SKU id and quantity through a dialog's extras, so an add can
         * be repeated after the user answers.
         */
        private const val SKU = "idSku"
        private const val QUANTITY = "quantity"
    }

    private lateinit var viewModel: OrderCompileViewModel
    private lateinit var itemAdapter: StockItemAdapter
    /**
     * Mirrors the latest currentOrderTag value; it stays null until that observer first fires.
     */
    private var pendingAction: OrderCompileViewModel.CurrentOrderTag? = null

    /**
     * Handles only Result.Error; any other result is ignored. Course errors show a cancelable
     * notice. Stock errors store the failed SKU and quantity in the dialog extras so that
     * onActionSelected or onRightAction can repeat the add. Any other error goes to showError.
     */
    private fun onAddSkuResult(result: Result) {
        if (result is Result.Error) {
            val e = result.throwable
            when (e) {
                is InvalidCourseValueException -> {
                    // Shown on the parent fragment manager, and no callback here has a branch for
                    // its tag, so confirming it only closes it.
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.WarningCourseSelection),
                        getString(R.string.Ok),
                        true
                    ).show(parentFragmentManager, WarningCourseSelectionDialog)
                }
                is StockStatusLevelWarningException -> {
                    // The warning dialog has one OK button, and onActionSelected uses it to repeat
                    // the add.
                    val args = Bundle()
                    // Assumes the stock exceptions only come from an add whose input is
                    // AddSkuInput.
                    @Suppress("UNCHECKED_CAST")
                    val input = result.input as OrderCompileViewModel.AddSkuInput
                    args.putString(SKU, input.idSku)
                    args.putInt(QUANTITY, input.quantity)
                    MessageActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(R.string.ItemStockWarning),
                        getString(R.string.Ok),
                        cancelable = false,
                        extras = args
                    ).show(childFragmentManager, AddSkuWarningItemStockDialog)
                }
                is StockStatusLevelEmptyException -> {
                    // The dialog text includes the incoming and outgoing quantities, formatted by
                    // QuantityFormatter.
                    val stockStatus = e.stockStatus
                    @Suppress("UNCHECKED_CAST")
                    val input = result.input as OrderCompileViewModel.AddSkuInput
                    val args = Bundle()
                    args.putString(SKU, input.idSku)
                    args.putInt(QUANTITY, input.quantity)
                    // The left button is No and the right is Yes; only onRightAction acts on this
                    // tag, so only Yes repeats the add.
                    MessageDoubleActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(R.string.ItemStockEmptyInOut,
                            QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                            QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)),
                        getString(R.string.No),
                        getString(R.string.Yes),
                        false,
                        args
                    ).show(childFragmentManager, AddSkuWarningItemStockEmptyInOutDialog)
                }
                else -> showError(e)
            }
        }
    }

    /**
     * The new list is ignored; submitItems reads the current value from the view model.
     */
    private fun onItemsChanged(newList: List<Item>) {
        submitItems()
    }

    /**
     * StockItemAdapter is built with config and settings, so a change to either needs a new
     * adapter before items are resubmitted.
     */
    private fun onHeaderChanged(config: Config) {
        setupItemList()
        submitItems()
    }

    private fun onSettingsChanged(settings: Settings2) {
        setupItemList()
        submitItems()
    }

    private fun onPendingActionChanged(action: OrderCompileViewModel.CurrentOrderTag?) {
        pendingAction = action
    }

    /**
     * Returns without building anything until both configState and selectedMenu have values, so
     * itemAdapter stays uninitialized until then. Each call makes a new adapter and resets the
     * grid's span count and dividers.
     */
    private fun setupItemList() {
        val config = viewModel.configState.value ?: return
        val settings = viewModel.selectedMenu.value ?: return

        itemAdapter = StockItemAdapter(settings, config, object : StockItemAdapter.StockItemListener {
            // Branch order matters: an item flagged as menu takes the first branch even if it is
            // also multivariant. Menu and composition items are added whole. Multivariant items
            // open SKU selection. Any other item adds its first SKU directly.
            override fun onItemClick(item: Item) {
                if (item.menu) {
                    val action = pendingAction
                    // The pending order tag is passed only while its action is active; otherwise
                    // the item goes to the order with a null tag.
                    val orderTag = if(action?.isActive == true) action.orderTag else null
                    viewModel.addItemToOrder(item, orderTag)
                } else if (item.composition) {
                    val action = pendingAction
                    val orderTag = if(action?.isActive == true) action.orderTag else null
                    viewModel.addItemToOrder(item, orderTag)
                } else if (item.multivariant) {
                    // itemQuery must already hold a value. Each query kind yields a SkuListQueryUi
                    // for this item with the same query text, so the SKU list keeps the current
                    // search.
                    when(val query = viewModel.itemQuery.value!!) {
                        is ListQueryUi.ByQuery -> {
                            viewModel.setSkuQuery(SkuListQueryUi(item = item, query = query.query))
                        }
                        is ListQueryUi.ByStarred -> {
                            viewModel.setSkuQuery(SkuListQueryUi(item = item, query = query.query))
                        }
                        is ListQueryUi.ByCategory -> {
                            viewModel.setSkuQuery(SkuListQueryUi(item = item, query = query.query))
                        }
                    }
                } else {
                    // first() needs a non-empty skuList; only that first SKU is added.
                    val idSku = item.skuList.first().id

                    val action = pendingAction
                    val orderTag = if(action?.isActive == true) action.orderTag else null

                    // The outcome arrives later through addSkuEvent, where a stock error can open
                    // a dialog that repeats this add.
                    viewModel.addSingleSku(idSku, true, orderTag)
                }
            }

            override fun onItemLongClick(item: Item) {
                // Only plain single-SKU items get the quantity dialog, and nothing opens if there
                // is no current order yet.
                if (!item.menu && !item.composition && !item.multivariant) {
                    val args = Bundle()
                    args.putString(SKU, item.skuList.first().id)
                    val order = viewModel.currentOrder.value ?: return
                    // The message shows the item price resolved for the order's sales mode and the
                    // config's department. The validator accepts digits with surrounding spaces,
                    // and it also accepts blank input, which onRightInputSubmitted replaces with
                    // the old value.
                    InputDialog.newInstance(
                        item.description,
                        getString(
                            R.string.amount_euro,
                            PriceFormatter.formatPrice(order.currency, item.resolvePrice(order.salesMode, config.salesModeDepartment))
                        ),
                        arrayOf(
                            InputDialog.Input(
                                label = getString(R.string.QuantityLabel),
                                value = "1",
                                showValue = false,
                                hint = "1",
                                inputType = InputType.TYPE_CLASS_NUMBER,
                                validator = InputDialog.Validator(
                                    "^\\s*\\d*\\s*$",
                                    getString(R.string.InvalidQuantity)
                                )
                            )
                        ),
                        InputDialog.Action(
                            getString(R.string.Cancel),
                            false
                        ),
                        InputDialog.Action(
                            getString(R.string.Ok),
                            true
                        ), true, true, args
                    ).show(childFragmentManager, ItemQuantityDialog)
                }
            }
        })

        // Dividers are drawn in both directions, and their span count matches the grid's column
        // count from settings.
        val gridSpanCount = settings.compileOrderGridColumns
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val gridDivider = GridDividerDecoration(
            divider, divider,gridSpanCount)

        // Existing decorations are removed before the new divider is added, because this runs
        // again on every config or settings change.
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            for (i in 0 until itemDecorationCount) {
                removeItemDecorationAt(i)
            }
            addItemDecoration(gridDivider)
            layoutManager = GridLayoutManager(this@ItemsFragment.context, gridSpanCount)
            adapter = itemAdapter
        }
    }

    /**
     * Returns without touching the adapter unless the item list, config and selected menu all have
     * values.
     */
    private fun submitItems() {
        val items = viewModel.itemList.value ?: return
        val config = viewModel.configState.value ?: return
        val settings = viewModel.selectedMenu.value ?: return
        itemAdapter.setItems(items)
    }

    /**
     * Rebuilds the grid after state restore; it does nothing if the view model values are not
     * loaded yet.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        setupItemList()
        submitItems()
    }

    /**
     * The view model is requested from the parent fragment, so this fragment shares its instance.
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(OrderCompileViewModel::class.java)

        viewModel.loadConfig()

        viewModel.addSkuEvent.observe(viewLifecycleOwner, ::onAddSkuResult)
        viewModel.itemList.observe(viewLifecycleOwner, ::onItemsChanged)
        viewModel.configState.observe(viewLifecycleOwner, ::onHeaderChanged)
        viewModel.selectedMenu.observe(viewLifecycleOwner, ::onSettingsChanged)
        viewModel.currentOrderTag.observe(viewLifecycleOwner, ::onPendingActionChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_items, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fixed size is set once here, and setupItemList relies on it staying set on the same
     * RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = requireView()
        root.findViewById<RecyclerView>(ResourceIds.recyclerView).setHasFixedSize(true)
    }

    /**
     * No left-button tag is handled; the No answer on the empty-stock dialog just closes it.
     */
    override fun onLeftAction(tag: String?, args: Bundle?) {
        when(tag) {
            else -> {}
        }
    }

    /**
     * Yes on the empty-stock dialog repeats the add with false as its third argument. It uses the
     * pending action current at answer time, not the one from the failed attempt.
     */
    override fun onRightAction(tag: String?, args: Bundle?) {
        when(tag) {
            AddSkuWarningItemStockEmptyInOutDialog -> {
                val sku = args!!.getString(SKU)!!
                val quantity = args.getInt(QUANTITY)

                val action = pendingAction
                val orderTag = if(action?.isActive == true) action.orderTag else null

                viewModel.addSku(sku, quantity, false, orderTag)
            }
            else -> {}
        }
    }

    /**
     * OK on the stock-warning dialog repeats the add in the same way as the empty-stock Yes.
     */
    override fun onActionSelected(tag: String?, args: Bundle?) {
        when(tag) {
            AddSkuWarningItemStockDialog -> {
                val sku = args!!.getString(SKU)!!
                val quantity = args.getInt(QUANTITY)

                val action = pendingAction
                val orderTag = if(action?.isActive == true) action.orderTag else null

                viewModel.addSku(sku, quantity, false, orderTag)
            }
            else -> {}
        }
    }

    /**
     * Cancel on the quantity dialog does nothing.
     */
    override fun onLeftInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        args: Bundle?
    ) {
        when(tag) {
            else -> {}
        }
    }

    override fun onRightInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        args: Bundle?
    ) {
        when(tag) {
            ItemQuantityDialog -> {
                val sku = args!!.getString(SKU)!!
                // For example, " 3 " gives 3. Blank input falls back to the first old value, so
                // "1" gives 1. Input such as "3a" gives null, and the method returns without
                // adding.
                val quantity = newValueList[0].trim().ifEmpty { oldValueList[0].trim() }.toIntOrNull() ?: return

                val action = pendingAction
                val orderTag = if(action?.isActive == true) action.orderTag else null

                // Passes true as the third argument, like the first attempt from a click, so a
                // stock problem can still open a warning dialog.
                viewModel.addSku(sku, quantity, true, orderTag)
            }
            else -> {}
        }
    }
}
