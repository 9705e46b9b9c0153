/*
 * Turns a Bill into the flat row list of an order screen's RecyclerView, and reports items through
 * swipe gestures. buildItems is the only code that fills items. It adds a seats row first, then
 * live order items sorted by course and row number, with a header row wherever the course changes,
 * and then redraws the list. getItemViewType maps each row's ViewType to a layout resource id, and
 * onCreateViewHolder uses that same id both to inflate the layout and to pick the holder class, so
 * the two mappings must stay in step. onBindViewHolder then calls the OrderViewHolder bind method
 * that matches the row, and user actions leave through Listener.
 */
package app.order.ui

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.HeaderMarker
import app.data.ItemProvider
import app.order.Bill
import app.order.MenuEntry2
import app.order.OrderItem2
import app.order.OrderProduct
import app.order.OrderTag
import app.order.OrderItem3
import com.torvifen.comandi.R.id as ResourceIds
import app.util.hasFlag
import com.torvifen.comandi.R

/**
 * Rows change only through buildItems, which replaces the whole list at once.
 */
class OrderItemAdapter(private val listener: Listener) :
    RecyclerView.Adapter<OrderItemAdapter.OrderViewHolder>(),
    ItemProvider {

    /**
     * Row models in display order, readable through ItemProvider but set only here, so index n is
     * adapter position n.
     */
    override var items: List<ItemType> = listOf()
        private set
    private var tags = listOf<OrderTag>()

    /**
     * Each value selects one layout in getItemViewType, and through it one holder class in
     * onCreateViewHolder.
     */
    enum class ViewType {
        SEATS_BUSY,
        ORDER_ITEM,
        MENU_ORDER_ITEM,
        MENU_ENTRY,
        MENU_HEADER,
        COURSE_HEADER,
        CURRENT_COURSE_HEADER,
        WAITING_COURSE_HEADER
    }

    /**
     * Base row model. type decides the layout, while the subclass decides which bind method runs;
     * the four header subclasses also implement HeaderMarker.
     */
    open class ItemType(val type: ViewType)
    /**
     * Both flags come from the FLAG_BILL_SEATS bit, one in the Bill's not-synced update flag and
     * one in its not-saved update flag.
     */
    data class SeatsBusyType(
        val seatsBusy: Int, val notSyncUpdate: Boolean, val pendingUpdate: Boolean
    ) : ItemType(ViewType.SEATS_BUSY)

    data class OrderItemType(val orderItem: OrderItem3) : ItemType(ViewType.ORDER_ITEM)
    data class MenuOrderItemType(val menuOrderItem: OrderProduct) : ItemType(ViewType.MENU_ORDER_ITEM)
    class MenuHeaderType : ItemType(ViewType.MENU_HEADER), HeaderMarker
    /**
     * showCourseAction is computed in buildItems. WaitingCourseHeaderType uses the same holder,
     * but it is always bound with the action shown.
     */
    data class CourseHeaderType(val course: Int, val showCourseAction: Boolean): ItemType(ViewType.COURSE_HEADER), HeaderMarker
    data class CurrentCourseHeaderType(val course: Int): ItemType(ViewType.CURRENT_COURSE_HEADER), HeaderMarker
    data class WaitingCourseHeaderType(val course: Int): ItemType(ViewType.WAITING_COURSE_HEADER), HeaderMarker
    /**
     * Carries the parent menu product next to the entry so that the holder can bind both.
     */
    data class MenuEntryType(val menuEntry: MenuEntry2, val menuOrderItem: OrderProduct) :
        ItemType(ViewType.MENU_ENTRY)

    /********* INTERFACE **************/

    interface Listener {
        fun onItemTap(item: OrderItem2)
        /**
         * Also fired by touchCallback when a product or menu row is swiped left.
         */
        fun onItemLongTap(item: OrderItem2)
        fun onItemUpdate(item: OrderItem2)
        fun onItemRemove(item: OrderItem2)
        fun onItemAction(item: OrderItem2)
        fun onSeatsChanged(seats: Int)
        fun onCourseAction()
        fun onCourseSelected(course: Int)
        fun onMenuAction()
    }

    private class TagComparator : Comparator<OrderItem2> {
        override fun compare(p0: OrderItem2, p1: OrderItem2): Int {
            // By course, then by row number, so items of one course stay next to each other. The
            // header loop below depends on that grouping.
            return compareValuesBy(p0, p1, { it.course }, { it.rowNumber })
        }
    }

    /**
     * Rebuilds every row from order. An empty currentOrderTagList shows items of every tag.
     */
    fun buildItems(order: Bill, currentOrderTagList: List<OrderTag>) {
        val list = mutableListOf<ItemType>()

        //add seats status
        list.add(
            SeatsBusyType(
                order.seatsBusy,
                hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_SEATS),
                hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_SEATS)
            )
        )

        //add item and multiplier header
        val tempList = mutableListOf<MenuEntry2>()
        // Collects the menu entries of each live, non-composition menu product so they can be
        // dropped from the flat list; entries of composition or non-live products are not
        // collected.
        order.orderItemList.filter { it.live && it is OrderProduct && !it.composition }.forEach {
            tempList.addAll((it as OrderProduct).menuEntries)
        }

        // List minus drops every element equal to a collected entry, so only items matching none
        // of them go on to sorting.
        val rawItems = order.orderItemList - tempList
        // Non-live items are dropped only after the subtraction; the sort then groups each course
        // together.
        val sortedItems = rawItems.filter { it.live }
            .sortedWith(TagComparator())
        // Course of the last row handled. Starting at null makes the first item always emit a
        // header.
        var previous: Int? = null
        for (item in sortedItems) {

            // Headers are added before the tag filter runs, so a course whose items are all
            // filtered out still shows its header.
            if (previous != item.course) {
                previous = item.course

                when {
                    // Course 0 is tested first, so it gets the menu header even when it also
                    // equals currentCourse or waitCourse.
                    previous == 0 -> list.add(MenuHeaderType())
                    // When a course equals both currentCourse and waitCourse, the current-course
                    // header wins.
                    previous == order.currentCourse || previous == order.waitCourse ->
                        if (previous == order.currentCourse) {
                            list.add(CurrentCourseHeaderType(item.course))
                        } else {
                            list.add(WaitingCourseHeaderType(item.course))
                        }
                    else -> {
                        // Items of this course that are marked updated or created.
                        val rawTempItems =
                            sortedItems.filter {
                                it.course == item.course
                                        && (it.updated || it.created)
                            }

                        val number = order.currentCourse
                        // Shown only for a course later than the current one that has no updated
                        // or created items. With currentCourse 2, course 3 with nothing new shows
                        // it, while course 3 with one created item, or course 1, does not.
                        val showCourseAction =
                            rawTempItems.isEmpty() && number != null && previous > number

                        list.add(
                            CourseHeaderType(
                                previous, showCourseAction
                            )
                        )
                    }
                }
            }
            // Keeps an item when no filter is set, when its tag is in the filter, or when it has
            // no tag. For example, filter [A] keeps tag A and untagged items but drops tag B.
            if ((currentOrderTagList.isEmpty() || currentOrderTagList.contains(item.orderTag)) || item.orderTag == null) {

                // Branches are tried in order and the first match wins; an item matching none of
                // these types adds no row.
                when (item) {
                    is MenuEntry2 -> {
                        // Requires the parent menu, whose id is stored in description2, to be in
                        // order.orderItemList as an OrderProduct. Otherwise the cast throws.
                        val menu = order.orderItemList.firstOrNull { it.id == item.idMenuOrderItem } as OrderProduct
                        list.add(MenuEntryType(item, menu))
                    }
                    is OrderItem3 -> list.add(
                        OrderItemType(
                            item
                        )
                    )
                    is OrderProduct -> list.add(
                        MenuOrderItemType(
                            item
                        )
                    )
                }
            }
        }

        // State is replaced in one step and every row is redrawn, because no per-row difference is
        // computed.
        this.tags = currentOrderTagList
        this.items = list
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = items.count()

    /**
     * Returns a layout resource id rather than an ordinal, so onCreateViewHolder can inflate the
     * view type directly.
     */
    override fun getItemViewType(position: Int) = items[position].type.let {
        when (it) {
            ViewType.SEATS_BUSY -> R.layout.listitem_order_seats_busy
            ViewType.ORDER_ITEM -> R.layout.listitem_order_item
            ViewType.MENU_ORDER_ITEM -> R.layout.listitem_order_menu_item
            ViewType.MENU_ENTRY -> R.layout.listitem_order_menu_entry
            ViewType.MENU_HEADER -> R.layout.listitem_order_menu_header
            ViewType.COURSE_HEADER -> R.layout.listitem_order_course_header
            ViewType.CURRENT_COURSE_HEADER -> R.layout.listitem_order_current_course_header
            ViewType.WAITING_COURSE_HEADER -> R.layout.listitem_order_waiting_course_header
        }
    }

    /**
     * Each row type calls one bind method on the holder made for its layout. The menu header has
     * nothing to bind.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        when (val item = items[position]) {
            is SeatsBusyType -> holder.bindSeatsBusy(
                item.seatsBusy,
                item.notSyncUpdate,
                item.pendingUpdate
            )
            is OrderItemType -> holder.bindProduct(item.orderItem)
            is MenuOrderItemType -> holder.bindMenuItem(item.menuOrderItem)
            is MenuEntryType -> holder.bindMenuEntry(item.menuEntry, item.menuOrderItem)
            is CourseHeaderType -> holder.bindHeader(item.course, item.showCourseAction)
            is CurrentCourseHeaderType -> holder.bindCurrentCourse(item.course)
            is WaitingCourseHeaderType -> holder.bindHeader(item.course, true)
            is MenuHeaderType -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(viewType, parent, false)

        // Every layout that getItemViewType returns has a branch here, so only a view type from
        // some other source reaches the else branch.
        return when (viewType) {
            R.layout.listitem_order_seats_busy -> OrderTotalViewHolder(
                view,
                listener
            )
            R.layout.listitem_order_item -> ProductViewHolder(
                view, listener, parent.context
            )
            R.layout.listitem_order_course_header -> CourseHolder(
                view, listener
            )
            R.layout.listitem_order_current_course_header -> CourseNumberHolder(view)
            R.layout.listitem_order_waiting_course_header -> CourseHolder(view, listener)
            R.layout.listitem_order_menu_item -> OrderItemHolder(
                view, listener, parent.context
            )
            R.layout.listitem_order_menu_entry -> MenuEntryHolder(view, parent.context)
            R.layout.listitem_order_menu_header -> EmptyHolder(view)
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Allows no drag directions and left swipes only. For product and menu rows the default UI
     * util selects, moves and resets only the foregroundLayout view, so the rest of the row stays
     * in place; every override skips other row types.
     */
    val touchCallback =
        object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {

            // viewHolder is null when the selection ends, and that case matches no branch.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                when (viewHolder) {
                    is ProductViewHolder, is OrderItemHolder -> {
                        val foregroundView =
                            viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foregroundLayout)
                        getDefaultUIUtil().onSelected(foregroundView)
                    }
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Rows are never reordered by dragging.
                return false
            }

            // A finished swipe is passed on as a long tap, and the items list is left unchanged.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                when (viewHolder) {
                    is ProductViewHolder, is OrderItemHolder -> {
                        // Uses the row's tag as its OrderItem2. Any other tag makes the swipe do
                        // nothing.
                        val item = viewHolder.itemView.tag
                        if (item is OrderItem2) {
                            listener.onItemLongTap(item)
                        }
                    }
                }
            }

            // Hands the foreground view back to the default UI util once the swipe interaction is
            // over, so the next bind starts from its resting state.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                when (viewHolder) {
                    is ProductViewHolder, is OrderItemHolder -> {
                        val foregroundView =
                            viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foregroundLayout)
                        getDefaultUIUtil().clearView(foregroundView)
                    }
                }
            }

            // Passing foregroundView instead of itemView makes the swipe offset dX move only that
            // layer.
            override fun onChildDraw(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                when (viewHolder) {
                    is ProductViewHolder, is OrderItemHolder -> {
                        val foregroundView =
                            viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foregroundLayout)
                        getDefaultUIUtil().onDraw(
                            canvas,
                            recyclerView,
                            foregroundView,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                }
            }

            // Same routing as onChildDraw, for the pass that draws over the children.
            override fun onChildDrawOver(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                when (viewHolder) {
                    is ProductViewHolder, is OrderItemHolder -> {
                        val foregroundView =
                            viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foregroundLayout)
                        getDefaultUIUtil().onDrawOver(
                            canvas,
                            recyclerView,
                            foregroundView,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                }
            }
        }

    /**
     * Every bind method except bindProduct throws unless a subclass overrides it, so a holder must
     * override the one that onBindViewHolder calls for its row type; bindProduct silently does
     * nothing instead.
     */
    abstract class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bindProduct(product: OrderItem3) {}
        open fun bindSeatsBusy(seatsBusy: Int, notSyncUpdate: Boolean, pendingUpdate: Boolean) {
            throw UnsupportedOperationException()
        }

        open fun bindMenuEntry(menuEntry: MenuEntry2, menu: OrderProduct) {
            throw UnsupportedOperationException()
        }

        open fun bindMenuItem(menu: OrderProduct) {
            throw UnsupportedOperationException()
        }

        open fun bindCurrentCourse(course: Int) {
            throw UnsupportedOperationException()
        }

        open fun bindHeader(course: Int, showCourseAction: Boolean) {
            throw UnsupportedOperationException()
        }

    }

    companion object {}
}
