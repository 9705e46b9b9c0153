/*
 * Shows course choices as grid cells in a RecyclerView and reports taps to the listener given at
 * construction. The caller pushes a complete list through setItems, which replaces the held list
 * and redraws every row. onBindViewHolder then passes each CourseChoice, together with the shared
 * Config, to its holder. Text size and style come from Settings once, when a holder is created.
 * Colour, name, multiplier badge and stock badge are set again on every bind, because holders are
 * reused for different positions.
 */
package adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.QuantityFormatter
import app.order.Config
import app.order.CourseChoice
import app.order.Settings
import app.order.StockStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class CourseChoiceAdapter(private val settings: Settings, private val config: Config, private val listener: OnCourseChoiceClickListener) : RecyclerView.Adapter<CourseChoiceAdapter.CourseChoiceHolder>() {

    interface OnCourseChoiceClickListener {
        fun onItemClick(courseChoice: CourseChoice)
    }

    class CourseChoiceHolder(view: View, private val settings: Settings, private val listener: OnCourseChoiceClickListener) : RecyclerView.ViewHolder(view) {
        init {
            // autosize text
            val vName = itemView.findViewById<TextView>(ResourceIds.nameText)
            // Autosize runs from min_text_size up to default_text_size plus one step_text_size per
            // level of compileOrderGridTextSize, moving in step_text_size increments. The final 0
            // is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values from
            // getDimensionPixelSize. For example, with a default of 40 px, a step of 4 px and
            // level 2, the largest size is 48 px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vName,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.default_text_size) + itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size) * settings.compileOrderGridTextSize,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    0)

            // text style
            vName.setTypeface(vName.getTypeface(), settings.compileOrderGridTextStyle)
        }

        fun bind(courseChoice: CourseChoice, config: Config) {
            val sku = courseChoice.item
            // The stored colour has no leading hash, so one is prepended: FF8800 becomes #FF8800.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            itemView.findViewById<View>(ResourceIds.colorView).setBackgroundColor(Color.parseColor("#" + sku.color))
            itemView.findViewById<TextView>(ResourceIds.nameText).text = sku.description
            // The badge appears only for multipliers above 1. Both branches are needed because a
            // reused view may still show the previous row's badge.
            if (courseChoice.multiplier > 1) {
                itemView.findViewById<TextView>(ResourceIds.multiplierText).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ResourceIds.multiplierText).text = itemView.context.getString(R.string.course_choice_multiplier, courseChoice.multiplier)
            } else {
                itemView.findViewById<TextView>(ResourceIds.multiplierText).visibility = View.GONE
            }
            // Multivariant items hide the stock badge without reading skuList. Otherwise skuList
            // must be non-empty, since first() throws on an empty list. A null stockStatus on that
            // first entry also hides the badge.
            if (sku.multivariant || sku.skuList.first().stockStatus == null) {
                itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.GONE
            } else {
                // The !! cannot fail here, because the branch above has already taken the null
                // case.
                val stockStatus = sku.skuList.first().stockStatus!!
                when (stockStatus.getStatus()) {
                    StockStatus.StockState.AVAILABLE -> {
                        // Plentiful stock is shown only when cnAlwaysShowStock is set, whereas
                        // WARNING and EMPTY below always show the badge.
                        if (config.cnAlwaysShowStock) {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                            val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                            ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockAvailable)))
                            itemView.findViewById<TextView>(ResourceIds.stockText).text = QuantityFormatter.formatQuantity(stockStatus.getAvailableStock())
                        } else {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.GONE
                        }
                    }
                    StockStatus.StockState.WARNING -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                        val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                        ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockWarning)))
                        itemView.findViewById<TextView>(ResourceIds.stockText).text = QuantityFormatter.formatQuantity(stockStatus.getAvailableStock())
                    }
                    // An empty state shows only the tinted icon, and the quantity text is cleared.
                    StockStatus.StockState.EMPTY -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                        val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                        ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockEmpty)))
                        itemView.findViewById<TextView>(ResourceIds.stockText).text = ""
                    }
                    else -> {
                    }
                }
            }
            // The listener is reattached on every bind, so the lambda reports the item currently
            // bound rather than one from an earlier position.
            itemView.setOnClickListener { v: View? -> listener.onItemClick(courseChoice) }
        }
    }

    private var items: List<CourseChoice> = emptyList()
    /**
     * The given list reference is kept and every row is redrawn through notifyDataSetChanged.
     * Later changes to that list show only after another setItems call.
     */
    fun setItems(items: List<CourseChoice>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseChoiceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.griditem_course_choice_item, parent, false)
        return CourseChoiceHolder(view, settings, listener)
    }

    override fun onBindViewHolder(holder: CourseChoiceHolder, position: Int) {
        holder.bind(items[position], config)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
