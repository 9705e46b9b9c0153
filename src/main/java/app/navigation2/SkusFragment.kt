/*
 * Shows the SKUs of the selected menu as a grid and adds tapped items to the current order through
 * an OrderCompileViewModel shared with the parent fragment. A tap adds the SKU directly, while a
 * long tap opens a quantity dialog. Stock errors arriving on addSkuEvent become warning or yes/no
 * dialogs, and confirming them repeats the add with isSuspended set to false. Dialog answers come
 * back through the listener callbacks, matched by the tag passed to show, with idSku and quantity
 * carried in a Bundle. The adapter is rebuilt whenever the config or menu changes and refilled
 * whenever the SKU list changes, so nothing is shown until both config and menu have values.
 */
package app.navigation2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapter.SkuAdapter
import app.dialog.InputDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.error.InvalidCourseValueException
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import app.order.Config
import app.order.Settings as Settings2
import app.order.Sku
import app.ui.fragments.ErrorHandlingFragment
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import com.torvifen.comandi.R
import decoration.GridDividerDecoration
import kotlinx.android.synthetic.main.fragment_skus.*
import state.Result

class SkusFragment : ErrorHandlingFragment(),
    MessageActionDialog.Listener,
    MessageDoubleActionDialog.Listener,
    InputDialog.Listener {

    private lateinit var viewModel: OrderCompileViewModel
    private lateinit var skuAdapter: SkuAdapter

    /**
     * Latest value of currentOrderTag. Every add call passes its orderTag only while it is active,
     * and passes null when it is inactive or absent.
     */
    private var pendingSelection: OrderCompileViewModel.CurrentOrderTag? = null

    companion object

    /**
     * Only error results get handled, and other result types are ignored. The stock cases cast
     * result.input to AddSkuInput, so they expect the failed command to be an addSku call and
     * would throw a ClassCastException otherwise.
     */
    private fun onCommandEvent(result: Result) {
        when (result) {
            is Result.Error -> {
                when (result.throwable) {
                    is InvalidCourseValueException -> {
                        // This dialog carries no Bundle, and its tag is not matched in
                        // onActionSelected, so dismissing it triggers nothing further.
                        MessageActionDialog.newInstance(
                            getString(R.string.Attention),
                            getString(R.string.WarningCourseSelection),
                            getString(R.string.Ok),
                            true
                        ).show(childFragmentManager, "WarningCourseSelectionDialog")
                    }
                    is StockStatusLevelWarningException -> {
                        val params = result.input as OrderCompileViewModel.AddSkuInput
                        // The failed idSku and quantity travel with the dialog so that
                        // onActionSelected can repeat the same add.
                        val data = Bundle().apply {
                            putString("idSku", params.idSku)
                            putInt("quantity", params.quantity)
                        }
                        MessageActionDialog.newInstance(
                            getString(R.string.ItemStockTitle),
                            getString(R.string.ItemStockWarning),
                            getString(R.string.Ok),
                            false,
                            data
                        ).show(childFragmentManager, "AddSkuWarningItemStockDialog")
                    }
                    is StockStatusLevelEmptyException -> {
                        val params = result.input as OrderCompileViewModel.AddSkuInput
                        val stockStatus = result.throwable.stockStatus
                        val data = Bundle().apply {
                            putString("idSku", params.idSku)
                            putInt("quantity", params.quantity)
                        }
                        // The message shows the stock's incoming and outgoing quantities. Yes is
                        // the right button and reaches onRightAction, which retries the add, while
                        // No reaches onLeftAction, which does nothing.
                        MessageDoubleActionDialog.newInstance(
                            getString(R.string.ItemStockTitle),
                            getString(R.string.ItemStockEmptyInOut,
                                QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                                QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)
                            ),
                            getString(R.string.No),
                            getString(R.string.Yes),
                            false,
                            data
                        ).show(childFragmentManager, "AddSkuWarningItemStockEmptyInOutDialog")
                    }
                    else -> {
                        showError(result.throwable)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The argument is ignored, because updateSkus reads the current values straight from the view
     * model.
     */
    private fun onSkusChanged(skus: List<Sku>?) {
        updateSkus()
    }

    /**
     * A new SkuAdapter is built from config and settings, so the adapter is rebuilt and then
     * handed the current SKU list again.
     */
    private fun onStoreChanged(config: Config?) {
        bindAdapter()
        updateSkus()
    }

    private fun onOrderChanged(orderType: Settings2?) {
        bindAdapter()
        updateSkus()
    }

    private fun onSelectionChanged(selection: OrderCompileViewModel.CurrentOrderTag?) {
        pendingSelection = selection
    }

    /**
     * Does nothing until both configState and selectedMenu hold values, and until then skuAdapter
     * stays unassigned. Each successful call replaces the adapter, the decoration and the layout
     * manager.
     */
    private fun bindAdapter() {
        val config = viewModel.configState.value
        val settings = viewModel.selectedMenu.value
        if (config != null && settings != null) {
            skuAdapter = SkuAdapter(settings, config, object : SkuAdapter.SkuListener {
                override fun onSkuClick(sku: Sku) {
                    // Uses addSingleSku, which takes no quantity, unlike the dialog path, which
                    // calls addSku with an explicit count.
                    viewModel.addSingleSku(sku.id, isSuspended = true,
                        orderTag = pendingSelection?.takeIf { it.isActive }?.orderTag)
                }

                override fun onSkuLongClick(sku: Sku) {
                    val params = Bundle().apply {
                        putString("idSku", sku.id)
                    }
                    // Shown only when a current order exists. The subtitle is the SKU price for
                    // the order's sales mode and the config's salesModeDepartment, formatted in
                    // the order's currency. The quantity field starts at "1", and its validator
                    // accepts only digits, optionally padded with whitespace, or an empty field.
                    viewModel.currentOrder.value?.let { currentOrder ->
                        InputDialog.newInstance(
                            sku.description,
                            getString(R.string.amount_euro, PriceFormatter.formatPrice(currentOrder.currency, sku.priceFor(currentOrder.salesMode, config.salesModeDepartment))),
                            arrayOf(
                                InputDialog.Input(
                                    getString(R.string.QuantityLabel),
                                    "1",
                                    false,
                                    "1",
                                    InputType.TYPE_CLASS_NUMBER,
                                    InputDialog.Validator(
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
                            ),
                            true,
                            true,
                            params
                        ).show(childFragmentManager, "SkuQuantityDialog")
                    }
                }
            })
            val columns = settings.compileOrderGridColumns
            // One drawable serves as both the horizontal and the vertical divider. The !! throws
            // if the resource cannot be loaded.
            val separator = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
            val decoration = GridDividerDecoration(separator, separator, columns)
            repeat(skusRecyclerView.itemDecorationCount) {
                skusRecyclerView.removeItemDecorationAt(it)
            }
            skusRecyclerView.addItemDecoration(decoration)
            // Uses the same column count as the divider decoration, so the dividers line up with
            // the grid cells.
            skusRecyclerView.layoutManager = GridLayoutManager(context, columns)
            skusRecyclerView.adapter = skuAdapter
        }
    }

    /**
     * The null checks match those in bindAdapter, so setSkus is reached only once the lateinit
     * skuAdapter can have been assigned. Calling it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private fun updateSkus() {
        val skus = viewModel.skuList.value
        val config = viewModel.configState.value
        val settings = viewModel.selectedMenu.value
        if (skus != null && config != null && settings != null) {
            skuAdapter.setSkus(skus)
        }
    }

    /**
     * Right button of SkuQuantityDialog. An emptied field falls back to the initial value, so ""
     * becomes 1 and "3" becomes 3.
     */
    override fun onRightInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        parameters: Bundle?
    ) {
        when (tag) {
            "SkuQuantityDialog" -> {
                viewModel.addSku(parameters!!.getString("idSku")!!,
                    newValueList[0].ifEmpty { oldValueList[0] }.toInt(), isSuspended = true,
                    orderTag = pendingSelection?.takeIf { it.isActive }?.orderTag)
            }
        }
    }

    /**
     * OK on the stock-warning dialog resends the stored idSku and quantity with isSuspended false.
     */
    override fun onActionSelected(tag: String?, parameters: Bundle?) {
        when (tag) {
            "AddSkuWarningItemStockDialog" -> {
                viewModel.addSku(parameters!!.getString("idSku")!!,
                    parameters.getInt("quantity"), isSuspended = false,
                    orderTag = pendingSelection?.takeIf { it.isActive }?.orderTag)
            }
        }
    }

    /**
     * The first bind happens here, once skusRecyclerView exists. Values that arrive later come
     * through the observers registered in onCreate.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindAdapter()
        updateSkus()
    }

    /**
     * viewModel must be assigned here, before any observer or callback touches it, and loadConfig
     * runs on every creation. The observers use the fragment's own lifecycle, so they stay
     * registered until the fragment is destroyed rather than when its view is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the parent fragment, so this fragment shares one OrderCompileViewModel with
        // every other fragment that uses the same parent.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderCompileViewModel::class.java)
        viewModel.loadConfig()
        viewModel.addSkuEvent.observe(this, Observer(this::onCommandEvent))
        viewModel.skuList.observe(this, Observer(this::onSkusChanged))
        viewModel.configState.observe(this, Observer(this::onStoreChanged))
        viewModel.selectedMenu.observe(this, Observer(this::onOrderChanged))
        viewModel.currentOrderTag.observe(this, Observer(this::onSelectionChanged))
    }

    /**
     * Yes on the empty-stock dialog resends the add with isSuspended false.
     */
    override fun onRightAction(tag: String?, parameters: Bundle?) {
        when (tag) {
            "AddSkuWarningItemStockEmptyInOutDialog" -> {
                viewModel.addSku(parameters!!.getString("idSku")!!,
                    parameters.getInt("quantity"), isSuspended = false,
                    orderTag = pendingSelection?.takeIf { it.isActive }?.orderTag)
            }
        }
    }

    /**
     * Left buttons, Cancel and No, make no view-model call, so the pending add is simply dropped.
     */
    override fun onLeftInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        parameters: Bundle?
    ) {
    }

    override fun onLeftAction(tag: String?, parameters: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_skus, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the RecyclerView that adapter changes do not alter its own size.
        skusRecyclerView.setHasFixedSize(true)
    }
}
