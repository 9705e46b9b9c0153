/*
 * Builds and shows the rows of a bill's order for one course, and turns a left swipe on a row into
 * a dismiss request. setOrder flattens the bill into a private list of typed rows and refreshes
 * the whole list. getItemViewType maps each row to a layout id, and onCreateViewHolder uses that
 * id both to inflate the view and to pick the holder. onBindViewHolder then calls the holder's
 * bind method that matches the row. Clicks, quantity changes and dismissals all go out through the
 * Listener given to the constructor.
 */
package app.menu.ui

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Bill
import app.order.OrderProduct
import app.order.MenuEntry2
import app.order.OrderItem2
import app.order.OrderItem3
import com.torvifen.comandi.R

class OrderAdapter(private val listener : Listener) : RecyclerView.Adapter<OrderAdapter.BaseViewHolder>() {

    /**
     * Each value matches one RowItem subclass and one layout and holder in the methods below.
     */
    enum class RowType {
        ORDER_ITEM,
        MENU_ORDER_ITEM,
        MENU_ENTRY
    }

    open class RowItem(val type: RowType)

    data class OrderItemType(val orderItem : OrderItem3) : RowItem(RowType.ORDER_ITEM)
    data class MenuOrderItemType(val menuOrderItem: OrderProduct) : RowItem(RowType.MENU_ORDER_ITEM)
    data class MenuEntryType(val menuEntry: MenuEntry2, val menuOrderItem: OrderProduct) : RowItem(RowType.MENU_ENTRY)

    private var rows : List<RowItem> = emptyList()

    /**
     * Only live items whose course equals multiplier and whose created flag is set become rows.
     */
    fun setOrder(order : Bill, multiplier : Int) {
        val rows = mutableListOf<RowItem>()
        val menus = order.orderItemList.filter { it.live && it is OrderProduct }
        // Items that appear among a menu's entries are dropped from the top-level list
        val menuItems = menus.flatMap { (it as OrderProduct).menuEntries }
        /**
         * The subtraction removes entries listed under a live menu, so a MenuEntry2 reaches the
         * when below only if no live menu lists it.
         */
        val orderItems = (order.orderItemList - menuItems)
            .filter { it.live && it.course == multiplier && it.created }
            .sortedWith(DescendingComparator())
        orderItems.forEach {
            // MenuEntry2 is tested first, so it wins over any later branch it also matches. Items
            // of other types add no row.
            when (it) {
                is MenuEntry2 -> {
                    // The parent menu is found by matching its id to the entry's idMenuOrderItem.
                    val menuOrderItem = order.orderItemList.firstOrNull { mi -> mi.id == it.idMenuOrderItem } as OrderProduct
                    // Entries whose menu has composition set get no row of their own.
                    if (!menuOrderItem.composition) {
                        rows.add(MenuEntryType(it, menuOrderItem))
                    }
                }
                is OrderItem3 -> rows.add(OrderItemType(it))
                is OrderProduct -> rows.add(MenuOrderItemType(it))
            }
        }
        this.rows = rows
        /**
         * The whole list is replaced, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id is used as the view type so that onCreateViewHolder can inflate it
        // directly.
        return when (rows[position].type) {
            RowType.ORDER_ITEM -> R.layout.listitem_order_item
            RowType.MENU_ORDER_ITEM -> R.layout.listitem_order_menu_item
            RowType.MENU_ENTRY -> R.layout.listitem_order_menu_entry
        }
    }

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = rows[position]
        // BaseViewHolder throws on any bind method a holder does not override, so each holder must
        // implement the one for its row type.
        when (item) {
            is OrderItemType -> holder.bindOrderItem(item.orderItem)
            is MenuOrderItemType -> holder.bindMenuOrderItem(item.menuOrderItem)
            is MenuEntryType -> holder.bindMenuEntry(item.menuEntry, item.menuOrderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.listitem_order_item -> OrderItemViewHolder(view, listener, parent.context)
            R.layout.listitem_order_menu_item -> MenuViewHolder(view, listener, parent.context)
            R.layout.listitem_order_menu_entry -> MenuEntryViewHolder(view, listener, parent.context)
            else -> throw UnsupportedOperationException()
        }
    }

    // Swipe to dismiss; only the row's foreground layout is moved
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        // When a swipe ends, viewHolder can be null; the type checks then fail and nothing is
        // done.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (viewHolder is OrderItemViewHolder || viewHolder is MenuViewHolder) {
                val foregroundView = viewHolder?.itemView?.findViewById<ConstraintLayout>(ResourceIds.foreground)
                getDefaultUIUtil().onSelected(foregroundView)
            }
        }

        // The tag is the item set on itemView during binding. Rows without an OrderItem2 tag, and
        // menu entry rows, send no dismiss.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            if (viewHolder is OrderItemViewHolder || viewHolder is MenuViewHolder) {
                val tag = viewHolder.itemView.tag
                if(tag is OrderItem2) {
                    listener.onDismiss(tag)
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is OrderItemViewHolder || viewHolder is MenuViewHolder) {
                val foregroundView = viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foreground)
                getDefaultUIUtil().clearView(foregroundView)
            }
        }

        override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            // The default UI util moves only the foreground layout, so whatever lies behind it in
            // the row shows through as it slides.
            if (viewHolder is OrderItemViewHolder || viewHolder is MenuViewHolder) {
                val foreground = viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foreground)
                getDefaultUIUtil().onDraw(canvas, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
            }
        }

        override fun onChildDrawOver(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            if (viewHolder is OrderItemViewHolder || viewHolder is MenuViewHolder) {
                val foreground = viewHolder.itemView.findViewById<ConstraintLayout>(ResourceIds.foreground)
                getDefaultUIUtil().onDrawOver(canvas, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Returning false turns down every move, so rows cannot be reordered.
            return false;
        }
    }

    abstract class BaseViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        open fun bindOrderItem(product: OrderItem3) {
            throw UnsupportedOperationException()
        }
        open fun bindMenuOrderItem(menu: OrderProduct) {
            throw UnsupportedOperationException()
        }
        open fun bindMenuEntry(menuEntry: MenuEntry2, menu: OrderProduct) {
            throw UnsupportedOperationException()
        }
    }

    internal class DescendingComparator : Comparator<OrderItem2> {
        override fun compare(item1: OrderItem2, item2: OrderItem2): Int {
            // The arguments are swapped to reverse the order; rowNumbers 1, 3, 2 sort to 3, 2, 1.
            return compareValues(item2.rowNumber, item1.rowNumber)
        }
    }

    interface Listener {

        /**
         * Clicks and long clicks have empty defaults; increment, decrement and dismiss must be
         * implemented.
         */
        fun onItemClick(item : OrderItem2) {}

        fun onItemLongClick(item : OrderItem2) {}

        fun onIncrement(orderItem : OrderItem2)

        fun onDecrement(orderItem : OrderItem2)

        fun onDismiss(orderItem : OrderItem2)

    }

    companion object

}
