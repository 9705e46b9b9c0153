/*
 * Drives a screen for composing one product's menu entry within an order: a list of the product's
 * courses, a pager of stock tabs, a custom price field and a draggable splitter between the two
 * halves. onCreate builds the pager adapter and view model and subscribes to its LiveData streams.
 * Most observers ignore their argument and call updateMenuView, updateSubtitle or updateTabs,
 * which reread the view model's current values. Taps, swipes and dialog answers go to view model
 * methods. Their outcomes come back through the request streams, which either open a dialog, leave
 * the screen or call showError.
 */
package com.torvifen.comandi.presentation.fragment

import adapter.StockTabPagerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torvifen.comandi.R
import app.dialog.AttributeFilterDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.dialog.SkuAttributeFilterDialog
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import app.ui.fragments.NavigationFragment
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_menu_compile.*
import app.menu.MenuAdapter
import app.ui.model.CourseChoiceSkuListQueryUi
import app.ui.model.CourseChoiceState
import app.navigation2.MenuEntryCompileDirections
import app.navigation2.OrderTagsFragment
import app.order.Bill
import app.order.Course
import app.order.MenuEntry2
import app.order.OrderProduct
import state.Result
import app.util.resolveThemeColor
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.viewmodel.OrderEditorViewModel

class MenuCompileFragment : NavigationFragment(), MessageDoubleActionDialog.Listener, MessageActionDialog.Listener, OrderTagsFragment.OrderTagChangeListener {

    companion object


    private lateinit var viewModel: OrderEditorViewModel

    private lateinit var viewPagerAdapter: StockTabPagerAdapter

    /**
     * Written only by the getOrderTag observer, so it holds whatever tag that stream last
     * delivered.
     */
    private lateinit var selectedOrderTag: OrderCompileViewModel.CurrentOrderTag
    /**
     * Routes each list gesture to the view model. It is built at construction, but its callbacks
     * read viewModel, which exists only after onCreate.
     */
    private val menuAdapter: MenuAdapter = MenuAdapter(object : MenuAdapter.MenuEntryListener {
        override fun onEntryClick(menuEntry: MenuEntry2) {
            findNavController().navigate(MenuEntryCompileDirections.actionGoToScreenMenuEntryCompile(menuEntry.id))
        }

        override fun onEditClick(menuEntry: MenuEntry2) {
            viewModel.updateOrderItem(menuEntry.id, true)
        }

        override fun onEntryToggled(menuEntry: MenuEntry2) {
            viewModel.voidOrderItem(menuEntry.id)
        }

        // A quantity of 3 deletes an item via deleteOrderItem; a quantity of 1, or anything lower,
        // voids the entry instead.
        override fun onDeleteClick(menuEntry: MenuEntry2) {
            val quantity = menuEntry.quantity
            if (quantity > 1) {
                viewModel.deleteOrderItem(menuEntry.id)
            } else {
                viewModel.voidOrderItem(menuEntry.id)
            }
        }
    })

    /**
     * Draws once from the view model's current values, since the observers added in onCreate
     * deliver only after the fragment starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateMenuView()
        updateSubtitle()
        updateTabs()
    }

    /**
     * viewPagerAdapter and viewModel are assigned before the observers are added, because the
     * observer callbacks reach both of them through updateTabs and updateMenuView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPagerAdapter = StockTabPagerAdapter(childFragmentManager)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderEditorViewModel::class.java)
        viewModel.refreshSettings()
        viewModel.getCourses().observe(this, ::onEntriesChanged)
        viewModel.getCurrentMenu().observe(this, ::onMenuChanged)
        viewModel.getOrderTag().observe(this, ::onSelectedOrderTagChanged)
        viewModel.getConfigAvailable().observe(this, ::onFilterEnabledChanged)
        viewModel.getPriceRequest().observe(this, ::onErrorState)
        viewModel.getSkuQuery().observe(this, ::onTabsChanged)
        viewModel.getCourseChoiceQuery().observe(this, ::onOrderChanged)
        viewModel.getUpdateItemRequest().observe(this, ::onItemStockResult)
        viewModel.getDeleteItemRequest().observe(this, ::onErrorEvent)
        viewModel.getVoidItemRequest().observe(this, ::onFailureEvent)
        viewModel.getSaveRequest().observe(this, ::onLoadingState)
        viewModel.getCurrentOrder().observe(this, ::showOrderTags)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_compile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation goes through onBackClick, so it steps back a tab before it leaves the
        // screen.
        toolbarLower.setNavigationOnClickListener(::onBackClick)
        toolbarLower.inflateMenu(R.menu.menu_menu_compile)
        toolbarLower.setOnMenuItemClickListener(::onToolbarItemClick)

        priceEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Text that does not parse, such as "1,5" or "-", falls back to zero, so the view
            // model always gets some price; "12.50" passes on as 12.50.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0.toString()

                // An empty field falls back to the price shown as hint
                if (text.isEmpty()) {
                    val textHint = priceEditText.hint.toString()
                    val customPrice = BigDecimal(textHint)
                    viewModel.addCustomPrice(customPrice)
                } else {
                    val newValue = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    viewModel.addCustomPrice(newValue)
                }

            }
        })

        tabs.adapter = viewPagerAdapter

        tabs.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Returning to tab 0 clears the course choice query and returning to tab 1 clears the
            // SKU query. When those streams emit, onOrderChanged or onTabsChanged reruns
            // updateTabs, and the extra tab beyond the current one is hidden.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewModel.clearCourseChoiceQuery()
                        toolbarLower.menu.findItem(R.id.menu_filter).isVisible = false
                    }
                    1 -> {
                        viewModel.clearSkuQuery()
                        toolbarLower.menu.findItem(R.id.menu_filter).isVisible = false
                    }
                    2 -> {
                        toolbarLower.menu.findItem(R.id.menu_filter).isVisible = true

                        // No dialog appears while settings have not yet loaded, or when the
                        // setting is off; the filter menu item still stays available.
                        viewModel.getSettings().value?.let {
                            if (it.compileOrderAskSkuFilter) {
                                AttributeFilterDialog.create()
                                    .show(childFragmentManager, "AttributeFilterDialog")
                            }
                        }
                    }
                }
            }
        })

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawableSeparetor = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        itemDecoration.setDrawable(drawableSeparetor)
        listView.layoutManager = LinearLayoutManager(context)
        listView.setHasFixedSize(true)
        listView.addItemDecoration(itemDecoration)
        listView.adapter = menuAdapter
        // The adapter provides the swipe callback, so swipe handling lives next to the entries it
        // acts on.
        ItemTouchHelper(menuAdapter.swipeCallback).attachToRecyclerView(listView)

        // Dragging the splitter moves the guideline, kept between 30% and 70% of the fragment's height
        splitter.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // The accent color marks the separator as held while dragging; ACTION_UP restores
                // the normal separator color.
                MotionEvent.ACTION_DOWN -> {
                    separatorView.setBackgroundColor(requireContext().resolveThemeColor(R.attr.colorAccent));
                }
                MotionEvent.ACTION_UP -> {
                    // Example: a touch 900 px below the fragment's top on a 1200 px view gives
                    // 0.75, clamped to 0.7; 200 px gives about 0.17, raised to 0.3.
                    val percent = min(0.7f, splitterPercent(view, event.rawY))
                    val percentCorrect =  max(0.3f, percent)
                    guideLine.setGuidelinePercent(percentCorrect)
                    separatorView.setBackgroundColor(requireContext().resolveThemeColor(R.attr.colorSeparetor));
                }
                MotionEvent.ACTION_MOVE -> {
                    val percent = min(0.7f, splitterPercent(view, event.rawY))
                    val percentCorrect =  max(0.3f, percent)
                    guideLine.setGuidelinePercent(percentCorrect)
                }
            }
            // Returning true consumes the gesture, which is what lets this listener keep receiving
            // the MOVE and UP events after DOWN.
            true
        }

        closeButton.setOnClickListener(::onCloseClick)

        resetButton.setOnClickListener(::onResetClick)
    }

    /**
     * rawY is in screen coordinates, so the root's top on screen is subtracted first. Example: top
     * 100, rawY 700, height 1200 gives (700 - 100) / 1200 = 0.5.
     */
    private fun splitterPercent(root: View, rawY: Float): Float {
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        return (rawY - location[1]) / root.height
    }

    // Steps back one tab, or leaves the screen from the first tab
    override fun onSessionExpired() {
        if (tabs.currentItem > 0) {
            tabs.setCurrentItem(tabs.currentItem - 1, true)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * The argument is ignored; updateMenuView rereads both the menu and the courses from the view
     * model.
     */
    private fun onEntriesChanged(courses: List<Course>?) {
        updateMenuView()
    }

    private fun onMenuChanged(menu: OrderProduct?) {
        updateMenuView()
    }

    /**
     * Tracks the save started by the reset button. On success the screen leaves, so the overlay is
     * not hidden. On error the overlay is hidden so the user can continue. A null result does
     * nothing.
     */
    private fun onLoadingState(result: Result?) {
        if (result is Result.Success) {
            findNavController().navigateUp()
        } else if (result is Result.Loading) {
            overlay.visibility = View.VISIBLE
        } else if (result is Result.Error) {
            overlay.visibility = View.GONE
            showError(result.throwable)
        }
    }

    /**
     * An inactive tag reaches addItem as null; addOrderTag always gets the full tag object.
     */
    override fun onOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        viewModel.addItem(if (orderTag.isActive) orderTag.orderTag else null)
        viewModel.addOrderTag(orderTag)
    }

    /**
     * The bill argument is ignored; this observer only makes sure the tag fragment exists.
     */
    private fun showOrderTags(bill: Bill) {
        // The tag check keeps each currentOrder emission from adding another OrderTagsFragment;
        // the first one added stays, and follows the current order itself.
        if (childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT") == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.orderTagsFragment, OrderTagsFragment(false), "ORDER_TAGS_FRAGMENT")
                .commit()
        }
    }

    private fun onSelectedOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        selectedOrderTag = orderTag
    }

    /**
     * The flag itself is reread in updateMenuView to decide whether the price field shows.
     */
    private fun onFilterEnabledChanged(enabled: Boolean?) {
        updateMenuView()
    }

    private fun onErrorState(result: Result?) {
        if (result is Result.Error) {
            showError(result.throwable)
        }
    }

    private fun onTabsChanged(query: CourseChoiceSkuListQueryUi?) {
        updateTabs()
    }

    /**
     * The subtitle and the extra tabs both depend on the course choice query, so both are
     * refreshed.
     */
    private fun onOrderChanged(query: CourseChoiceState?) {
        updateSubtitle()
        updateTabs()
    }

    override fun onLeftAction(actionId: String?, extra: Bundle?) {}

    /**
     * The id matches the fragment tag of the yes/no dialog opened in onItemStockResult, and
     * idOrderItem comes from its extras. "Yes" repeats the update with false where onEditClick
     * passes true, and "No" does nothing.
     */
    override fun onRightAction(actionId: String?, extra: Bundle?) {
        if (actionId == "WarningItemStockEmptyInOutDialog") {
            val idOrderItem = extra!!.getString("idOrderItem")!!
            viewModel.updateOrderItem(idOrderItem, false)
        }
    }

    /**
     * This is the single-button counterpart for the warning dialog, and it repeats the update in
     * the same way.
     */
    override fun onActionSelected(actionId: String?, extra: Bundle?) {
        if (actionId == "WarningItemStockDialog") {
            val idOrderItem = extra!!.getString("idOrderItem")!!
            viewModel.updateOrderItem(idOrderItem, false)
        }
    }

    /**
     * An Error's input is read as the order item id, so the id can travel to the dialog and back
     * into updateOrderItem. A warning gets a single OK dialog. An empty stock level gets a yes/no
     * dialog that shows the incoming and outgoing quantities. Any other error goes to showError.
     */
    private fun onItemStockResult(result: Result?) {
        if (result is Result.Error) {
            val throwable = result.throwable
            if (throwable is StockStatusLevelWarningException) {
                val idOrderItem = result.input as String

                val extra = Bundle().apply {
                    this.putString("idOrderItem", idOrderItem)
                }

                MessageActionDialog.newInstance(
                    title = getString(R.string.ItemStockTitle),
                    message = getString(R.string.ItemStockWarning),
                    action = getString(R.string.Ok),
                    cancelable = false,
                    extras = extra
                ).show(childFragmentManager, "WarningItemStockDialog")
            } else if (throwable is StockStatusLevelEmptyException) {
                val idOrderItem = result.input as String
                val stockStatus = throwable.stockStatus

                val extra = Bundle().apply {
                    this.putString("idOrderItem", idOrderItem)
                }

                MessageDoubleActionDialog.newInstance(
                    title = getString(R.string.ItemStockTitle),
                    message = getString(R.string.ItemStockEmptyInOut, QuantityFormatter.formatQuantity(stockStatus.incomingQuantity), QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)),
                    leftAction = getString(R.string.No),
                    rightAction = getString(R.string.Yes),
                    cancelable = false,
                    extras = extra
                ).show(childFragmentManager, "WarningItemStockEmptyInOutDialog")
            } else {
                showError(result.throwable)
            }
        }
    }

    private fun onErrorEvent(result: Result?) {
        if (result is Result.Error) {
            showError(result.throwable)
        }
    }

    private fun onFailureEvent(result: Result?) {
        if (result is Result.Error) {
            showError(result.throwable)
        }
    }

    private fun onBackClick(view: View) {
        onSessionExpired()
    }

    /**
     * Returning false lets other items fall through to default handling.
     */
    private fun onToolbarItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_filter) {
            AttributeFilterDialog.create()
                .show(childFragmentManager, "AttributeFilterDialog")
            true
        } else false
    }

    /**
     * Leaves without calling saveOrder, unlike the reset button.
     */
    private fun onCloseClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * The outcome arrives through getSaveRequest in onLoadingState, which navigates up on success.
     */
    private fun onResetClick(view: View) {
        viewModel.saveOrder()
    }

    /**
     * The subtitle names the course of the active course choice query and is cleared when there is
     * none.
     */
    private fun updateSubtitle() {
        val query = viewModel.getCourseChoiceQuery().value
        if (query != null) {
            toolbarLower.subtitle = query.course.description
        } else {
            toolbarLower.subtitle = null
        }
    }

    /**
     * Nothing changes until both the menu and the courses are known. The hint is written only
     * while empty, so the first product's formatted price stays as the hint, and it is also what
     * an emptied price field falls back to. A null configAvailable counts as false and hides the
     * price field.
     */
    private fun updateMenuView() {
        val orderProduct = viewModel.getCurrentMenu().value
        val courses = viewModel.getCourses().value
        val configAvailable = viewModel.getConfigAvailable().value
        if (orderProduct != null && courses != null) {
            infoGroup.visibility = View.VISIBLE

            toolbarLower.title = orderProduct.description

            if (priceEditText.hint == null) {
                priceEditText.hint = PriceFormatter.formatPrice(orderProduct.currency, orderProduct.price)
            }

            if (configAvailable == true) {
                priceEditLayout.visibility = View.VISIBLE
            } else {
                priceEditLayout.visibility = View.GONE
            }

            menuAdapter.buildItems(orderProduct, courses)
        }
    }

    /**
     * A SKU query takes precedence. When both queries are set, tab 2 is shown and selected, and
     * showExtraTab1 keeps its earlier value because that branch never touches it.
     */
    private fun updateTabs() {
        if (viewModel.getSkuQuery().value != null) {
            viewPagerAdapter.showExtraTab2 = true
            tabs.setCurrentItem(2, true)
        } else {
            viewPagerAdapter.showExtraTab2 = false

            // showExtraTab1 follows the course choice query, so clearing the query hides it again.
            if (viewModel.getCourseChoiceQuery().value != null) {
                viewPagerAdapter.showExtraTab1 = true
                tabs.setCurrentItem(1, true)
            } else {
                viewPagerAdapter.showExtraTab1 = false
            }
        }
    }

}
