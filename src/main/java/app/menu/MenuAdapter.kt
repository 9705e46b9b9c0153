/*
 * Flattens an order product's live menu entries into a RecyclerView list grouped by course:
 * buildItems emits a header item per course followed by that course's entries. The adapter uses
 * each item's layout resource id as its view type, so onCreateViewHolder can inflate that id
 * directly and pick the matching holder. Row actions go to the MenuEntryListener; swipeCallback,
 * once attached to an ItemTouchHelper, turns a left swipe on an entry row into a toggle while
 * sliding only the row's foreground layout.
 */
package app.menu

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Course
import app.order.MenuEntry2
import app.order.OrderProduct
import com.torvifen.comandi.R

class MenuAdapter(private val listener: MenuEntryListener) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Both subclasses define equality and hashing over all of their fields, so two items built
     * from equal data compare equal.
     */
    sealed class MenuItem2 {
        class CourseItem(
            val course: Course,
            val entryCount: Int
        ) : MenuItem2() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CourseItem) return false

                if (course != other.course) return false
                if (entryCount != other.entryCount) return false

                return true
            }

            override fun hashCode(): Int {
                var result = course.hashCode()
                // This combines the two hashes with a multiplier of 31: a course hash of 7 and a
                // count of 2 give 31*7+2 = 219.
                result = 31 * result + entryCount
                return result
            }

            override fun toString(): String {
                return "CourseType(course=$course, courseEntryCount=$entryCount)"
            }

        }

        class MenuEntryItem(val menuEntry: MenuEntry2, val inComposition: Boolean) : MenuItem2() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MenuEntryItem) return false

                if (menuEntry != other.menuEntry) return false
                if (inComposition != other.inComposition) return false

                return true
            }

            override fun hashCode(): Int {
                var result = menuEntry.hashCode()
                // The flag adds 1 or 0, so entries that differ only in inComposition usually hash
                // differently.
                result = 31 * result + if (inComposition) 1 else 0
                return result
            }

            override fun toString(): String {
                return "MenuEntryType(menuEntry=$menuEntry, inComposition=$inComposition)"
            }

        }
    }

    /**
     * These layout ids double as view type values, so getItemViewType and onCreateViewHolder must
     * agree on the same two constants.
     */
    private val headerLayoutId = R.layout.listitem_menu_course_header
    private val entryLayoutId = R.layout.listitem_menu_menu_entry

    /**
     * This list is replaced as a whole by buildItems, and adapter positions index straight into
     * it.
     */
    private var items: List<MenuItem2> = emptyList()

    fun buildItems(menu: OrderProduct, courseList: List<Course>) {
        val newItems = mutableListOf<MenuItem2>()

        // Non-live entries are dropped before grouping, so they are neither shown nor counted in a
        // header's total.
        val menuEntries = menu.menuEntries.filter { it.live }
        // Courses appear in courseList order. A course with no matching entries still gets a
        // header with a count of 0. Entries whose idMenuCourse matches no listed course are never
        // shown.
        for (course in courseList) {
            val courseEntries = menuEntries.filter { it.idMenuCourse == course.id }
            // The header count sums quantities rather than rows: entries with quantities 2 and 1
            // give 3.
            val count = courseEntries.sumOf { it.quantity }
            newItems.add(MenuItem2.CourseItem(course, count))
            for (menuEntry in courseEntries) {
                // Every entry row carries the menu's composition flag, which the holder uses to
                // hide its course line.
                newItems.add(MenuItem2.MenuEntryItem(menuEntry, menu.composition))
            }
        }

        items = newItems
        // This is a full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MenuItem2.CourseItem -> headerLayoutId
            is MenuItem2.MenuEntryItem -> entryLayoutId
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        when (val item = items[position]) {
            is MenuItem2.CourseItem -> holder.bindCourse(item.course, item.entryCount)
            is MenuItem2.MenuEntryItem -> holder.bindMenuEntry(item.menuEntry, item.inComposition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // viewType is a layout id, so it is inflated as is. The view is not attached to the parent
        // because RecyclerView adds it itself.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            headerLayoutId -> {
                CourseHeaderViewHolder(itemView)
            }
            entryLayoutId -> {
                MenuEntryViewHolder(itemView, listener)
            }
            else -> {
                // This is reached only if a view type other than the two layout ids arrives.
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * Both bind methods throw unless a subclass overrides them, and each holder overrides only the
     * one for its own row kind. onBindViewHolder therefore depends on the view type always
     * matching the item's type.
     */
    abstract class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bindCourse(course: Course, courseEntriesCount: Int) {
            throw UnsupportedOperationException()
        }

        open fun bindMenuEntry(menuEntry: MenuEntry2, inComposition: Boolean) {
            throw UnsupportedOperationException()
        }

    }

    /**
     * Drag flags are 0 and the swipe direction is LEFT only. Each drawing hook passes only the
     * entry row's foregroundLayout to the default UI util, so the rest of the item view stays in
     * place beneath it, and header rows are skipped.
     */
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (viewHolder is MenuEntryViewHolder) {
                val foregroundView: ConstraintLayout = viewHolder.itemView.findViewById(ResourceIds.foregroundLayout)
                ItemTouchHelper.Callback.getDefaultUIUtil()
                    .onDraw(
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

        override fun onChildDrawOver(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (viewHolder is MenuEntryViewHolder) {
                val foregroundView: ConstraintLayout = viewHolder.itemView.findViewById(ResourceIds.foregroundLayout)
                ItemTouchHelper.Callback.getDefaultUIUtil()
                    .onDrawOver(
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

        // This resets the foreground layout once the swipe interaction ends.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is MenuEntryViewHolder) {
                val foregroundView: ConstraintLayout = viewHolder.itemView.findViewById(ResourceIds.foregroundLayout)
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView)
            }
        }

        // viewHolder is null when the selection clears, and the is-check then skips it.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (viewHolder is MenuEntryViewHolder) {
                val foregroundView: ConstraintLayout = viewHolder.itemView.findViewById(ResourceIds.foregroundLayout)
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            if (viewHolder is MenuEntryViewHolder) {
                // The entry is read from the tag set in bindMenuEntry, so a row without a
                // MenuEntry2 tag is ignored. Nothing here notifies the adapter after a swipe, so
                // how the row looks afterwards depends on the listener calling buildItems again.
                val menuEntry = viewHolder.itemView.tag as? MenuEntry2
                if (menuEntry != null) {
                    listener.onEntryToggled(menuEntry)
                }
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning false reports that no move took place.
            return false
        }

    }

    /**
     * These calls come from entry rows: a tap on the row, a left swipe, and the edit and delete
     * buttons.
     */
    interface MenuEntryListener {
        fun onEntryClick(menuEntry: MenuEntry2)
        fun onEntryToggled(menuEntry: MenuEntry2)
        fun onEditClick(menuEntry: MenuEntry2)
        fun onDeleteClick(menuEntry: MenuEntry2)
    }

}
