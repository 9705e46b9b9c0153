/*
 * Runs the screen where an order is put together: the order's item list sits above a draggable
 * divider, with course tabs, a three-page browsing pager and a toolbar holding search and filter.
 * onCreate observes the view model's LiveData. Each state observer ignores the value it receives
 * and calls one of four renderers, which re-read every value they need, so emission order does not
 * matter. Result events become a progress overlay, navigation or stock dialogs. Those dialogs
 * carry ids in a Bundle, and their answers come back by dialog tag through onActionSelected or
 * onRightAction, which repeat the view model call with its flag set to false.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.menu.ui.OrderAdapter
import app.fenlevia.error.ApiException
import app.ui.fragments.SessionExpiryFragment
import decoration.ListDividerDecoration
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.dialog.OrderCompileUtilityDialog
import app.dialog.SkuAttributeFilterDialog
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import kotlinx.android.synthetic.main.fragment_order_compile.*
import app.order.Bill
import app.order.MenuEntry2
import app.order.OrderItem2
import app.order.OrderItem3
import app.order.OrderProduct
import app.order.Settings as Settings2
import adapter.OrderTabPagerAdapter
import app.ui.model.ListQueryUi
import app.ui.model.SkuListQueryUi
import app.navigation2.OrderTagsFragment
import app.navigation2.ProductCompileDirections
import state.Result
import app.util.navigateSafely
import app.util.resolveThemeColor
import kotlin.math.max
import kotlin.math.min

/**
 * Dialogs and the order tags child fragment report back through the listener interfaces it
 * implements, handled in onLeftAction, onRightAction, onActionSelected, onNoCourseSelected,
 * onCourseSelected and onOrderTagChanged.
 */
class OrderCompileFragment :
    SessionExpiryFragment(),
    MessageDoubleActionDialog.Listener,
    OrderCompileUtilityDialog.OrderCompileListener,
    OrderTagsFragment.OrderTagChangeListener {

    /**
     * Assigned in onCreate. Because it is lateinit, any use before onCreate throws. The adapter
     * callbacks only run on user gestures, which come later.
     */
    private lateinit var viewModel: OrderCompileViewModel
    /**
     * Written only by the currentOrderTag observer. Reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedOrderTag: OrderCompileViewModel.CurrentOrderTag
    /**
     * Built in onCreate on childFragmentManager. updatePagerPage toggles its showExtraTab1 and
     * showExtraTab2 flags to decide which extra pages exist.
     */
    private lateinit var viewPagerAdapter: OrderTabPagerAdapter

    /**
     * Created with the fragment, not with its view, so it survives view recreation. onViewCreated
     * re-attaches it to the new RecyclerView. Each callback turns a list gesture into a view model
     * call keyed by the item's id.
     */
    private val orderItemAdapter = OrderAdapter(object : OrderAdapter.Listener {
        override fun onDismiss(orderItem: OrderItem2) {
            // Removes the whole item by id, unlike onDecrement, which goes through
            // removeOrderEntry.
            viewModel.removeOrderItem(orderItem.id)
        }

        override fun onItemClick(orderItem: OrderItem2) {
            // A tagged item first has its tag handed to deleteOrderTag with the flag true, and
            // only then is the item opened below.
            if (orderItem.orderTag != null) {
                viewModel.deleteOrderTag(OrderCompileViewModel.CurrentOrderTag(orderItem.orderTag!!, true))
            }

            // The subtype chooses the action. MenuEntry2 is reopened by idMenuOrderItem rather
            // than id. OrderItem3 leaves for the product compile screen. OrderProduct is reopened
            // by id. Any other subtype does nothing.
            when (orderItem) {
                is MenuEntry2 -> viewModel.initOrderItem(orderItem.idMenuOrderItem)
                is OrderItem3 -> {
                    // The destination receives only the item id; no other state is passed.
                    val directions = ProductCompileDirections.actionGoToScreenProductCompile(orderItem.id)
                    findNavController().navigateSafely(directions)
                }
                is OrderProduct -> viewModel.initOrderItem(orderItem.id)
            }
        }

        // The second argument is non-null only for MenuEntry2, and the third is false only for
        // OrderProduct. This matches the nullable idMenuEntry that onNoCourseSelected and
        // onCourseSelected branch on when the dialog answers.
        override fun onItemLongClick(orderItem: OrderItem2) {
            when (orderItem) {
                is MenuEntry2 -> OrderCompileUtilityDialog
                    .newInstance(orderItem.idMenuOrderItem, orderItem.id, true, 3)
                    .show(childFragmentManager, "UtilityDialog")
                is OrderItem3 -> OrderCompileUtilityDialog
                    .newInstance(orderItem.id, null, true, 3)
                    .show(childFragmentManager, "UtilityDialog")
                is OrderProduct -> OrderCompileUtilityDialog
                    .newInstance(orderItem.id, null, false, 3)
                    .show(childFragmentManager, "UtilityDialog")
            }
        }

        // Decrement and increment take different routes. Only the increment can raise a stock
        // warning, through updateEntryEvent.
        override fun onDecrement(orderItem: OrderItem2) {
            viewModel.removeOrderEntry(orderItem.id)
        }

        override fun onIncrement(orderItem: OrderItem2) {
            // The first attempt passes true. If stock is low, showIncQuantityWarning shows a
            // dialog, and confirming it calls updateOrderEntry(id, false) from onActionSelected or
            // onRightAction.
            viewModel.updateOrderEntry(orderItem.id, true)
        }
    })

    /**
     * Tab tags are the course index, set as Int in updateCourseTabs. Selecting a tab makes that
     * course the view model's quantity, which then re-renders the list through
     * onSelectedCourseChanged.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                viewModel.setQuantity(tab.tag as Int)
            }
        }
        // Reselecting the current tab is ignored. This is what lets updateOrderView call select()
        // on the current tab without looping back into setQuantity.
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Starred shows a fixed string and a category shows its description. A ByQuery query leaves
     * the subtitle as it was. A null or other query clears the subtitle and collapses search.
     */
    private fun updateToolbarSubtitle() {
        when (val itemQuery = viewModel.itemQuery.value) {
            is ListQueryUi.ByQuery -> {
            }
            is ListQueryUi.ByStarred -> toolbar.subtitle =
                getString(R.string.Starred)
            is ListQueryUi.ByCategory -> toolbar.subtitle =
                itemQuery.category.description
            else -> {
                toolbar.subtitle = null
                // If search is expanded, collapsing it runs the collapse listener set in
                // onViewCreated, which calls viewModel.clearFilters.
                toolbar.menu.findItem(R.id.menu_search).collapseActionView()
            }
        }
    }

    /**
     * Adds only the tabs missing from 0..maxPosition; it never removes any. Example: maxPosition
     * 3, quantity 2, tabs 0 and 1 present. Tab 2 is added already selected, and tab 3 is added
     * labelled with course number 3. It needs both values; while either is null it does nothing.
     */
    private fun updateCourseTabs() {
        val maxPosition = viewModel.maxPosition.value
        val quantity = viewModel.quantity.value
        if (maxPosition != null && quantity != null) {
            // Detached while tabs are added, so that adding a selected tab is not reported back
            tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            (0..maxPosition).forEach { course ->
                if (tabLayout.getTabAt(course) == null) {
                    // Course 0 is labelled as the menu; every other course gets a numbered label.
                    val tabText = if (course == 0) getString(R.string.Menu) else getString(R.string.CourseNumber, course)
                    val tab = tabLayout.newTab().setText(tabText).setTag(course)
                    // Only the tab equal to quantity is added as selected. With the listener
                    // detached, this does not call setQuantity.
                    tabLayout.addTab(tab, course == quantity)
                }
            }
            // Waits for layout so the tab views have positions, then scrolls the strip to the
            // selected tab's right edge. A new listener is registered on each call. Each one
            // removes itself only once an offset is found, so it keeps listening until layout
            // succeeds.
            tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The TabLayout's first child is the strip holding one view per tab. The safe
                    // calls yield null while the view is missing or not yet laid out.
                    val offsetX = (tabLayout?.getChildAt(0) as ViewGroup?)
                        ?.getChildAt(tabLayout.selectedTabPosition)
                        ?.right
                    if (offsetX != null) {
                        tabLayout.smoothScrollTo(offsetX, 0)
                        tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
            // Re-attached after the loop, so later user selections reach setQuantity again.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /**
     * Renders only when currentOrder, quantity and selectedMenu are all non-null; otherwise it
     * leaves the screen unchanged. progressFlag may be null and then simply adds no tags fragment.
     */
    private fun updateOrderView() {
        val currentOrder = viewModel.currentOrder.value
        val quantity = viewModel.quantity.value
        val settings = viewModel.selectedMenu.value
        val progressFlag = viewModel.progressFlag.value

        if (currentOrder != null && quantity != null && settings != null) {
            orderGroup.visibility = View.VISIBLE

            // The divider position comes from settings. onGuidelineTouch also moves it live and
            // hands the final value to updateFontScale.
            guideline.setGuidelinePercent(settings.compileOrderLayoutDivider)

            // The title combines the order name, currency code and formatted amount, so it follows
            // every change to currentOrder.
            toolbar.title = getString(
                R.string.TableWithNameAndAmount,
                currentOrder.name,
                currentOrder.currency.code,
                PriceFormatter.formatPrice(currentOrder.currency, currentOrder.amount)
            )

            // The adapter gets the selected course as well as the order.
            orderItemAdapter.setOrder(currentOrder, quantity)

            // The tags fragment is added once, looked up by its tag, whenever progressFlag is
            // true. Nothing here removes it when the flag later becomes false.
            if (progressFlag == true &&
                childFragmentManager.findFragmentByTag("ORDER_TAGS_FRAGMENT") as OrderTagsFragment? == null
            ) {
                val transaction = childFragmentManager.beginTransaction()
                // replace targets the R.id.orderTagsFragment container. The same tag string is the
                // one the lookup above checks, which prevents duplicates on repeated calls.
                transaction.replace(R.id.orderTagsFragment, OrderTagsFragment(false), "ORDER_TAGS_FRAGMENT")
                transaction.commit()
            }

            // If the tab is already selected, TabLayout reports a reselection, which is ignored.
            // Otherwise onTabSelected calls setQuantity with the same value. A tab missing for
            // this course is skipped.
            val selectedTab = tabLayout.getTabAt(quantity)
            selectedTab?.select()
        }
    }

    /**
     * A SKU query takes priority and shows page 2; in that case showExtraTab1 is left as it was.
     * Otherwise any category, starred or text query shows page 1, and none shows page 0. Example:
     * skuQuery set while itemQuery is ByCategory gives page 2.
     */
    private fun updatePagerPage() {
        val query2 = viewModel.skuQuery.value
        if (query2 != null) {
            viewPagerAdapter.showExtraTab2 = true
            viewPager.setCurrentItem(2, true)
        } else {
            viewPagerAdapter.showExtraTab2 = false
            when (viewModel.itemQuery.value) {
                is ListQueryUi.ByCategory -> {
                    viewPagerAdapter.showExtraTab1 = true
                    viewPager.setCurrentItem(1, true)
                }
                is ListQueryUi.ByStarred -> {
                    viewPagerAdapter.showExtraTab1 = true
                    viewPager.setCurrentItem(1, true)
                }
                is ListQueryUi.ByQuery -> {
                    viewPagerAdapter.showExtraTab1 = true
                    viewPager.setCurrentItem(1, true)
                }
                else -> {
                    viewPagerAdapter.showExtraTab1 = false
                    viewPager.setCurrentItem(0, true)
                }
            }
        }
    }

    /**
     * Observers are bound to the fragment, not to its view. After the view is recreated, unchanged
     * LiveData values are not delivered again, so all four renderers run here once the new views
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateOrderView()
        updateCourseTabs()
        updateToolbarSubtitle()
        updatePagerPage()
    }

    /**
     * The pager adapter and view model are created before any view exists. Observers use the
     * fragment as owner, so they only deliver once it is started, after the view callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewPagerAdapter = OrderTabPagerAdapter(childFragmentManager)

        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderCompileViewModel::class.java)
        // Called on every onCreate, including after recreation.
        viewModel.loadSettings()
        // These state observers all re-render from current values; the emitted value itself is
        // unused by the handlers.
        viewModel.currentOrder.observe(this) { onOrderUpdated(it) }
        viewModel.selectedMenu.observe(this) { onOrderEntriesUpdated(it) }
        viewModel.maxPosition.observe(this) { onCourseCountChanged(it) }
        viewModel.quantity.observe(this) { onSelectedCourseChanged(it) }

        viewModel.currentOrderTag.observe(this) { onSelectedOrderTagChanged(it) }
        viewModel.progressFlag.observe(this) { onTagsVisibilityChanged(it) }

        // Event streams of Result. Each handler reacts to Loading, Success or Error and ignores
        // null.
        viewModel.clearOrderEvent.observe(this) { handleOrderStatusError(it) }
        viewModel.resetEvent.observe(this) { onOrderFailure(it) }

        viewModel.skuQuery.observe(this) { onEntryReady(it) }
        viewModel.itemQuery.observe(this) { onFilterChanged(it) }

        // Increment results can open stock dialogs, while removal results only report errors.
        viewModel.updateEntryEvent.observe(this) { showIncQuantityWarning(it) }
        viewModel.removeEntryEvent.observe(this) { onIncQuantityError(it) }

        viewModel.removeItemEvent.observe(this) { onOrderEntryError(it) }

        // Clone results for plain entries and for menu entries carry different input types, a
        // String id versus InputCloneMenuEntry.
        viewModel.cloneEntryEvent.observe(this) { showCloneOrderEntryWarning(it) }
        viewModel.cloneMenuEvent.observe(this) { showCloneMenuEntryWarning(it) }

        // A successful tag result opens the menu compile screen.
        viewModel.orderTagEvent.observe(this) { onMenuCompileResult(it) }
        // The parameter is non-null Boolean, unlike the other handlers.
        viewModel.activeFlag.observe(this) { onSearchReset(it) }
    }

    /**
     * Like the handlers down to onTagsVisibilityChanged, it drops its argument and re-reads the
     * view model inside the renderer.
     */
    private fun onOrderUpdated(newOrder: Bill?) {
        updateOrderView()
    }

    private fun onOrderEntriesUpdated(newOrder: Settings2?) {
        updateOrderView()
    }

    private fun onEntryReady(query: SkuListQueryUi?) {
        updatePagerPage()
    }

    private fun onFilterChanged(query: ListQueryUi?) {
        updateToolbarSubtitle()
        updatePagerPage()
    }

    private fun onCourseCountChanged(courseCount: Int?) {
        updateCourseTabs()
    }

    private fun onSelectedCourseChanged(selectedCourse: Int?) {
        updateOrderView()
    }
    /**
     * Stores the latest tag. Nothing in this fragment reads it afterwards.
     */
    private fun onSelectedOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        selectedOrderTag = orderTag
    }
    private fun onTagsVisibilityChanged(orderTagsVisibility: Boolean?) {
        updateOrderView()
    }

    /**
     * Error codes are read from an ApiException's apiError. Any other throwable yields null and
     * falls to else, which hides the overlay and shows a generic error. 401 opens the
     * session-expired dialog, and 153 pops back like Success. 155 and 156 show order-named
     * dialogs, and confirming them runs viewModel.resetOrder in onActionSelected.
     */
    private fun handleOrderStatusError(result: Result?) {
        when (result) {
            is Result.Loading -> progressOverlay.visibility = View.VISIBLE
            is Result.Success -> findNavController().popBackStack(R.id.screen_tables_status, false)
            is Result.Error -> when ((result.throwable as? ApiException)?.apiError?.errorCode) {
                401 -> showSessionExpiredDialog()
                // Pops back to screen_tables_status while keeping that destination on the stack.
                153 -> findNavController().popBackStack(R.id.screen_tables_status, false)
                155 -> {
                    // Requires a loaded order. If currentOrder is null, !! throws.
                    val order = viewModel.currentOrder.value!!
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.ErrorOrderClosed, order.name),
                        getString(R.string.Ok),
                        false
                    ).show(childFragmentManager, "ErrorOrderClosedDialog")
                }
                156 -> {
                    val order = viewModel.currentOrder.value!!
                    MessageActionDialog.newInstance(
                        getString(R.string.Attention),
                        getString(R.string.ErrorOrderInPayment, order.name),
                        getString(R.string.Ok),
                        false
                    ).show(childFragmentManager, "ErrorOrderInPaymentDialog")
                }
                else -> {
                    progressOverlay.visibility = View.GONE
                    showError(result.throwable)
                }
            }
            else -> {}
        }
    }
    /**
     * Same shape as handleOrderStatusError, except that every error is shown generically. It
     * handles results raised after resetOrder.
     */
    private fun onOrderFailure(result: Result?) {
        when (result) {
            is Result.Loading -> progressOverlay.visibility = View.VISIBLE
            is Result.Success -> findNavController().popBackStack(R.id.screen_tables_status, false)
            is Result.Error -> {
                progressOverlay.visibility = View.GONE
                showError(result.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles only errors. A stock warning gets a one-button dialog, and an empty stock gets a
     * two-button dialog showing incoming and outgoing quantities. Any other error is shown
     * directly.
     */
    private fun showCloneMenuEntryWarning(result: Result?) {
        when (result) {
            is Result.Error -> when (result.throwable) {
                is StockStatusLevelWarningException -> {
                    // The payload's idMenu is stored under the key idOrderEntry. onActionSelected
                    // and onRightAction read it back under that key for setMenuEntryCourse.
                    val payload = result.input as OrderCompileViewModel.InputCloneMenuEntry
                    val data = Bundle()
                    data.putString("idOrderEntry", payload.idMenu)
                    data.putString("idMenuEntry", payload.idMenuEntry)
                    MessageActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(R.string.ItemStockWarning),
                        getString(R.string.Ok),
                        false,
                        data
                    ).show(childFragmentManager, "CloneMenuEntryWarningItemStockDialog")
                }
                is StockStatusLevelEmptyException -> {
                    val payload = result.input as OrderCompileViewModel.InputCloneMenuEntry
                    // The cast repeats the type already matched by the when branch, so it cannot
                    // fail here.
                    val stockStatus = (result.throwable as StockStatusLevelEmptyException).stockStatus
                    val data = Bundle()
                    data.putString("idOrderEntry", payload.idMenu)
                    data.putString("idMenuEntry", payload.idMenuEntry)
                    // onLeftAction ignores every tag. Only onRightAction acts on this dialog tag,
                    // repeating setMenuEntryCourse with false.
                    MessageDoubleActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(
                            R.string.ItemStockEmptyInOut,
                            QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                            QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)
                        ),
                        getString(R.string.No),
                        getString(R.string.Yes),
                        false,
                        data
                    ).show(childFragmentManager, "CloneMenuEntryWarningItemStockEmptyInOutDialog")
                }
                else -> showError(result.throwable)
            }
            else -> {}
        }
    }


    /**
     * Success opens the menu compile screen; errors are shown and other results ignored.
     */
    private fun onMenuCompileResult(result: Result?) {
        when (result) {
            is Result.Success -> findNavController().navigateSafely(
                ProductCompileDirections.actionGoToScreenMenuCompile()
            )
            is Result.Error -> showError(result.throwable)
            else -> {}
        }
    }

    /**
     * Here the input is the entry id itself. Accepting either dialog repeats toggleOrderEntry(id,
     * false), the call onNoCourseSelected first makes with true.
     */
    private fun showCloneOrderEntryWarning(result: Result?) {
        when (result) {
            is Result.Error -> when (result.throwable) {
                is StockStatusLevelWarningException -> {
                    val idOrderEntry = result.input as String
                    val data = Bundle()
                    data.putString("idOrderEntry", idOrderEntry)
                    MessageActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(R.string.ItemStockWarning),
                        getString(R.string.Ok),
                        false,
                        data
                    ).show(childFragmentManager, "CloneOrderEntryWarningItemStockDialog")
                }
                is StockStatusLevelEmptyException -> {
                    val idOrderEntry = result.input as String
                    // Both quantities are formatted by QuantityFormatter before they fill the
                    // message.
                    val stockStatus = (result.throwable as StockStatusLevelEmptyException).stockStatus
                    val data = Bundle()
                    data.putString("idOrderEntry", idOrderEntry)
                    MessageDoubleActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(
                            R.string.ItemStockEmptyInOut,
                            QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                            QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)
                        ),
                        getString(R.string.No),
                        getString(R.string.Yes),
                        false,
                        data
                    ).show(childFragmentManager, "CloneOrderEntryWarningItemStockEmptyInOutDialog")
                }
                else -> showError(result.throwable)
            }
            else -> {}
        }
    }

    /**
     * Removal errors are only shown; there is no retry.
     */
    private fun onOrderEntryError(result: Result?) {
        when (result) {
            is Result.Error -> showError(result.throwable)
            else -> {}
        }
    }
    /**
     * On true it clears the filters and also empties the search field, so the visible text does
     * not keep a query the view model dropped.
     */
    private fun onSearchReset(flag: Boolean) {
        if (flag) {
            viewModel.clearFilters()
            val searchItem = toolbar.menu.findItem(R.id.menu_search)
            (searchItem.actionView as SearchView).setQuery("", true)
        }
    }

    /**
     * Same dialog pattern as the clone handlers. Confirming either dialog repeats
     * updateOrderEntry(id, false).
     */
    private fun showIncQuantityWarning(result: Result?) {
        when (result) {
            is Result.Error -> when (result.throwable) {
                is StockStatusLevelWarningException -> {
                    val idOrderEntry = result.input as String
                    val data = Bundle()
                    data.putString("idOrderEntry", idOrderEntry)
                    MessageActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(R.string.ItemStockWarning),
                        getString(R.string.Ok),
                        false,
                        data
                    ).show(childFragmentManager, "IncQuantityWarningItemStockDialog")
                }
                is StockStatusLevelEmptyException -> {
                    val idOrderEntry = result.input as String
                    val stockStatus = (result.throwable as StockStatusLevelEmptyException).stockStatus
                    val data = Bundle()
                    data.putString("idOrderEntry", idOrderEntry)
                    MessageDoubleActionDialog.newInstance(
                        getString(R.string.ItemStockTitle),
                        getString(
                            R.string.ItemStockEmptyInOut,
                            QuantityFormatter.formatQuantity(stockStatus.incomingQuantity),
                            QuantityFormatter.formatQuantity(stockStatus.outgoingQuantity)
                        ),
                        getString(R.string.No),
                        getString(R.string.Yes),
                        false,
                        data
                    ).show(childFragmentManager, "IncQuantityWarningItemStockEmptyInOutDialog")
                }
                else -> showError(result.throwable)
            }
            else -> {}
        }
    }

    /**
     * Errors from removeOrderEntry are shown without any retry path.
     */
    private fun onIncQuantityError(result: Result?) {
        when (result) {
            is Result.Error -> showError(result.throwable)
            else -> {}
        }
    }

    /**
     * The synthetic view properties used elsewhere resolve against this inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_compile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A non-null idMenuEntry selects the menu-entry call. Both calls pass true, and the stock
     * dialogs later repeat the same call with false.
     */
    override fun onNoCourseSelected(idOrderEntry: String, idMenuEntry: String?) {
        if (idMenuEntry != null) {
            viewModel.setMenuEntryCourse(idOrderEntry, idMenuEntry, true)
        } else {
            viewModel.toggleOrderEntry(idOrderEntry, true)
        }
    }

    /**
     * The same split as onNoCourseSelected, but it sets the course quantity, and no stock dialog
     * is tied to these calls.
     */
    override fun onCourseSelected(idOrderEntry: String, idMenuEntry: String?, serviceQuantity: Int) {
        if (idMenuEntry != null) {
            viewModel.setMenuEntryQuantity(idOrderEntry, idMenuEntry, serviceQuantity)
        } else {
            viewModel.setOrderEntryQuantity(idOrderEntry, serviceQuantity)
        }
    }

    /**
     * Changes from the tags fragment go to the same deleteOrderTag used when a tagged item is
     * tapped.
     */
    override fun onOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        viewModel.deleteOrderTag(orderTag)
    }

    /**
     * Wires every view listener. The menu must be inflated before findItem(R.id.menu_search) and
     * findItem(R.id.menu_filter) can return items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow shares onSessionExpired's logic and steps back one pager page before
        // leaving.
        toolbar.setNavigationOnClickListener { onNavigateBackClick() }

        toolbar.inflateMenu(R.menu.menu_order_compile)
        toolbar.setOnMenuItemClickListener { onFilterMenuItemClick(it) }

        // Only submission filters. A blank submit clears filters, and typing alone does nothing,
        // since onQueryTextChange returns false.
        val searchItem = toolbar.menu.findItem(R.id.menu_search)
        (searchItem.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query.isNullOrBlank()) {
                    viewModel.clearFilters()
                } else {
                    viewModel.setSearchQuery(query)
                }
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        // Expanding search starts an empty text query; collapsing it clears every filter.
        toolbar.menu.findItem(R.id.menu_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.clearFilters()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                viewModel.setSearchQuery("")
                return true
            }
        })

        // Dragging the handle moves the list/pager divider. Measurements use the fragment's root
        // view.
        dividerHandle.setOnTouchListener { _, event -> onGuidelineTouch(view, event) }

        // !! makes a missing drawable fail at once.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        val dividerSpace = resources.getDimensionPixelSize(R.dimen.margin_medium)
        val dividerItemDecoration = ListDividerDecoration(divider, dividerSpace, true, true)

        orderRecyclerView.layoutManager = LinearLayoutManager(context)
        orderRecyclerView.setHasFixedSize(true)
        orderRecyclerView.addItemDecoration(dividerItemDecoration)
        orderRecyclerView.adapter = orderItemAdapter

        // Swipe handling comes from the adapter's own callback, so swipe rules live with the
        // adapter.
        ItemTouchHelper(orderItemAdapter.swipeCallback).attachToRecyclerView(orderRecyclerView)

        viewPager.adapter = viewPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Page 2 shows the filter action and, when settings ask for it, opens the attribute
            // filter on every visit. Page 0 clears the item query and page 1 the SKU query. For
            // example, moving back from 2 to 1 clears skuQuery, so updatePagerPage then lands on
            // page 1.
            override fun onPageSelected(position: Int) {
                when (position) {
                    2 -> {
                        toolbar.menu.findItem(R.id.menu_filter).isVisible = true
                        viewModel.selectedMenu.value?.let {
                            if (it.compileOrderAskSkuFilter) {
                                SkuAttributeFilterDialog.newInstance()
                                    .show(childFragmentManager, "AttributeFilterDialog")
                            }
                        }
                    }
                    0 -> {
                        viewModel.clearItemQuery()
                        toolbar.menu.findItem(R.id.menu_filter).isVisible = false
                    }
                    1 -> {
                        viewModel.clearSkuQuery()
                        toolbar.menu.findItem(R.id.menu_filter).isVisible = false
                    }
                }
            }

        })

        sendButton.setOnClickListener { onSendButtonClick() }
        cancelButton.setOnClickListener { onCancelButtonClick() }

        refreshButton.setOnClickListener { onRefreshClick() }
    }

    /**
     * Example: on page 2 it moves to page 1, which clears the SKU query. Only on page 0 does it
     * leave the screen.
     */
    override fun onSessionExpired() {
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun onNavigateBackClick() {
        onSessionExpired()
    }

    /**
     * Returns true only for the filter item, so any other toolbar item is left unhandled.
     */
    private fun onFilterMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_filter) {
            SkuAttributeFilterDialog.newInstance()
                .show(childFragmentManager, "AttributeFilterDialog")
            true
        } else {
            false
        }
    }

    /**
     * Refresh only calls incrementPosition; course tabs follow through the maxPosition observer.
     */
    private fun onRefreshClick() {
        viewModel.incrementPosition()
    }

    /**
     * Leaves without any view model call.
     */
    private fun onCancelButtonClick() {
        findNavController().navigateUp()
    }

    /**
     * Sending only calls clearOrder; navigation follows from the Result handlers.
     */
    private fun onSendButtonClick() {
        viewModel.clearOrder()
    }

    /**
     * The action is masked so pointer bits are ignored. The fraction is rawY over the root view's
     * height, clamped to 0.3..0.7. Example: rawY 600 and height 1200 give 0.5. rawY 900 gives
     * 0.75, which is clamped to 0.7.
     */
    private fun onGuidelineTouch(view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                dividerLine.setBackgroundColor(requireContext().resolveThemeColor(R.attr.colorAccent))
            }
            MotionEvent.ACTION_MOVE -> {
                val fixed = max(0.3f, min(event.rawY / view.height, 0.7f))
                guideline.setGuidelinePercent(fixed)
            }
            MotionEvent.ACTION_UP -> {
                val fixed = max(0.3f, min(event.rawY / view.height, 0.7f))
                guideline.setGuidelinePercent(fixed)
                // Only the release hands the value to updateFontScale; moves just reposition the
                // guideline.
                viewModel.updateFontScale(fixed)

                dividerLine.setBackgroundColor(requireContext().resolveThemeColor(R.attr.colorPrimary))
            }
        }
        // Returns true for every action, so the handle keeps receiving the whole gesture.
        return true
    }

    /**
     * Declining any two-button dialog leaves the order unchanged.
     */
    override fun onLeftAction(dialogTag: String?, dialogData: Bundle?) {
        // Do nothing
    }

    /**
     * Each tag repeats the first call with false, reading the ids its handler stored. An unknown
     * tag does nothing.
     */
    override fun onRightAction(dialogTag: String?, dialogData: Bundle?) {
        when (dialogTag) {
            "IncQuantityWarningItemStockEmptyInOutDialog" -> {
                // Both !! rely on the Bundle the showing handler built with this key.
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                viewModel.updateOrderEntry(idOrderEntry, false)
            }
            "CloneOrderEntryWarningItemStockEmptyInOutDialog" -> {
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                viewModel.toggleOrderEntry(idOrderEntry, false)
            }
            "CloneMenuEntryWarningItemStockEmptyInOutDialog" -> {
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                val idMenuEntry = dialogData.getString("idMenuEntry")!!
                viewModel.setMenuEntryCourse(idOrderEntry, idMenuEntry, false)
            }
        }
    }

    /**
     * Handles single-button dialogs. The two order-status dialogs call resetOrder. Stock warnings
     * repeat their call with false. Unknown tags go to the superclass.
     */
    override fun onActionSelected(dialogTag: String?, dialogData: Bundle?) {
        when (dialogTag) {
            "ErrorOrderClosedDialog" -> viewModel.resetOrder()
            "ErrorOrderInPaymentDialog" -> viewModel.resetOrder()
            "CloneOrderEntryWarningItemStockDialog" -> {
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                viewModel.toggleOrderEntry(idOrderEntry, false)
            }
            "IncQuantityWarningItemStockDialog" -> {
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                viewModel.updateOrderEntry(idOrderEntry, false)
            }
            "CloneMenuEntryWarningItemStockDialog" -> {
                val idOrderEntry = dialogData!!.getString("idOrderEntry")!!
                val idMenuEntry = dialogData.getString("idMenuEntry")!!
                viewModel.setMenuEntryCourse(idOrderEntry, idMenuEntry, false)
            }
            else -> super.onActionSelected(dialogTag, dialogData)
        }
    }

    companion object
}
