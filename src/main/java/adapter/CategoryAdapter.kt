/*
 * Feeds a grid of category tiles, optionally preceded by a starred tile when settings.showStarred
 * is true. A category tap passes the category to the listener; the starred tile calls
 * onStarredClick. showStarred is read in each of getItemCount, getItemViewType and
 * onBindViewHolder, and they must agree on the one-slot offset it adds. Tile text size and style
 * are taken from the same settings when each holder is created. As elsewhere, layout ids act as
 * view types.
 */
package adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.Category
import app.order.Settings as Settings2
import com.torvifen.comandi.R

class CategoryAdapter(private val settings: Settings2, private val listener: CategoryListener) :
    RecyclerView.Adapter<CategoryAdapter.CategoryBaseViewHolder>() {

    interface CategoryListener {
        fun onStarredClick()
        fun onCategoryClick(category: Category)
    }

    /**
     * The base bind throws, so only holders that override it may be bound; onBindViewHolder never
     * binds the starred tile at position 0.
     */
    abstract class CategoryBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(category: Category) {
            throw UnsupportedOperationException()
        }
    }

    class CategoryViewHolder(
        view: View, private val settings: Settings2, private val listener: CategoryListener
    ) : CategoryBaseViewHolder(view) {

        // Text auto-sizes up to the grid text size chosen in the settings
        init {
            // The maximum size is default + step × compileOrderGridTextSize in pixels, with
            // min_text_size as the minimum and step as granularity. Example: default 40px, step
            // 4px and setting 2 give 48px. This runs once per holder, so existing holders keep the
            // size from when they were created.
            itemView.findViewById<TextView>(ResourceIds.textDescription).apply {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    context.resources.getDimensionPixelSize(R.dimen.default_text_size) + context.resources.getDimensionPixelSize(
                        R.dimen.step_text_size
                    ) * settings.compileOrderGridTextSize,
                    context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    TypedValue.COMPLEX_UNIT_PX
                )
                // Keeps the current typeface family and applies only the style value taken from
                // the settings.
                setTypeface(typeface, settings.compileOrderGridTextStyle)
            }
        }

        override fun bind(category: Category) {
            itemView.findViewById<TextView>(ResourceIds.textDescription).text =
                category.description
            // The listener captures this category; rebinding a recycled tile replaces it.
            itemView.setOnClickListener { listener.onCategoryClick(category) }
        }
    }

    class StarredViewHolder(
        view: View, private val listener: CategoryListener
    ) : CategoryBaseViewHolder(view) {

        /**
         * The starred tile carries no data, so its click is wired once here rather than in bind.
         */
        init {
            itemView.setOnClickListener { listener.onStarredClick() }
        }

    }

    private val categoryLayoutId = R.layout.griditem_category

    private val starredLayoutId = R.layout.griditem_starred

    private var categories = emptyList<Category>()

    /**
     * Example: 5 categories with starred shown gives 6 tiles; with it hidden, 5.
     */
    override fun getItemCount() = categories.size + if (settings.showStarred) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (settings.showStarred && position == 0) starredLayoutId else categoryLayoutId
    }

    /**
     * With starred shown, position p shows category p - 1 and position 0 is left as is. Otherwise
     * position p shows category p.
     */
    override fun onBindViewHolder(holder: CategoryBaseViewHolder, position: Int) {
        if (settings.showStarred) {
            if (position > 0) holder.bind(categories[position - 1])
        } else {
            holder.bind(categories[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryBaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            categoryLayoutId -> CategoryViewHolder(view, settings, listener)
            starredLayoutId -> StarredViewHolder(view, listener)
            else -> throw RuntimeException("unexpected case")
        }
    }

    /**
     * Replaces all categories and redraws every tile.
     */
    fun setCategories(items: List<Category>) {
        categories = items
        notifyDataSetChanged()
    }
}
