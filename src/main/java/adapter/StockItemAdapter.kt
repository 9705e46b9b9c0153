/*
 * Shows items as a grid of tiles, each with a colored view, an auto-sized label and, for items
 * that are not multivariant, a stock badge whose tint and quantity follow the stock state of the
 * item's first SKU. The adapter holds the list given to setItems and passes the Config from its
 * constructor into every bind, where it decides whether available stock is shown. Taps and long
 * presses are forwarded to the StockItemListener.
 */
package adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import com.torvifen.comandi.R.id as ResourceIds
import app.format.QuantityFormatter
import app.order.Config
import app.order.Item
import app.order.Settings as Settings2
import app.order.StockStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class StockItemAdapter(private val settings: Settings2, private val config: Config, private val listener: StockItemListener) : RecyclerView.Adapter<StockItemAdapter.StockItemViewHolder>() {

    private var items = emptyList<Item>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StockItemViewHolder, position: Int) {
        // Config is handed over at bind time rather than stored in the holder, so every row reads
        // the one instance held by the adapter.
        holder.bind(items[position], config)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockItemViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.griditem_item, parent, false)
        return StockItemViewHolder(inflater, settings, listener)
    }

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    class StockItemViewHolder(view: View, private val settings: Settings2, private val listener: StockItemListener) : RecyclerView.ViewHolder(view) {

        /**
         * The label's largest size is default_text_size plus compileOrderGridTextSize steps, so a
         * setting of 0 caps it at the default size.
         */
        init {
            // Auto-size the label up to the text size chosen in the settings
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemView.findViewById(ResourceIds.labelText),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.default_text_size) + (itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size) * settings.compileOrderGridTextSize),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    TypedValue.COMPLEX_UNIT_PX
            )
            // Only the style from settings changes; the typeface family set by the layout is kept.
            itemView.findViewById<TextView>(ResourceIds.labelText).setTypeface(itemView.findViewById<TextView>(ResourceIds.labelText).typeface, settings.compileOrderGridTextStyle)
        }

        private fun handleClick(item: Item, view: View) {
            listener.onItemClick(item)
        }

        /**
         * Returning true consumes the long press, so the plain click listener does not also fire.
         */
        private fun handleLongClick(item: Item, view: View) : Boolean {
            listener.onItemLongClick(item)
            return true
        }

        fun bind(item: Item, config: Config) {
            // item.color has to be a hex color without the leading #, such as FF8800;
            // Color.parseColor throws IllegalArgumentException for anything it cannot parse.
            itemView.findViewById<View>(ResourceIds.colorView).setBackgroundColor(Color.parseColor("#" + item.color))

            itemView.findViewById<TextView>(ResourceIds.labelText).text = item.description

            // Multivariant items skip the badge before first() is reached, so only items that are
            // not multivariant need a non-empty skuList; an empty one would throw
            // NoSuchElementException.
            if (item.multivariant || item.skuList.first().stockStatus == null) {
                itemView.findViewById<Group>(ResourceIds.stockGroup).isVisible = false
            } else {
                // The null case was handled by the branch above, so the !! cannot throw here.
                val stock = item.skuList.first().stockStatus!!
                // Every branch sets the group's visibility, because a recycled tile may still show
                // the badge of an earlier item.
                when (stock.getStatus()) {
                    StockStatus.StockState.AVAILABLE -> {
                        // Available stock is shown only when cnAlwaysShowStock is set; warning and
                        // empty states are always shown.
                        if (config.cnAlwaysShowStock) {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).isVisible = true
                            ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(ResourceIds.stockIcon), ColorStateList.valueOf(itemView.context.resolveThemeColor( R.attr.colorStockAvailable)))
                            itemView.findViewById<TextView>(ResourceIds.stockQuantityText).text = QuantityFormatter.formatQuantity(stock.getAvailableStock())
                        } else {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).isVisible = false
                        }
                    }
                    StockStatus.StockState.WARNING -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).isVisible = true
                        ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(ResourceIds.stockIcon), ColorStateList.valueOf(itemView.context.resolveThemeColor( R.attr.colorStockWarning)))
                        itemView.findViewById<TextView>(ResourceIds.stockQuantityText).text = QuantityFormatter.formatQuantity(stock.getAvailableStock())
                    }
                    StockStatus.StockState.EMPTY -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).isVisible = true
                        ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(ResourceIds.stockIcon), ColorStateList.valueOf(itemView.context.resolveThemeColor( R.attr.colorStockEmpty)))
                        // An empty stock shows only the tinted icon; the quantity is cleared so a
                        // recycled tile's number does not remain.
                        itemView.findViewById<TextView>(ResourceIds.stockQuantityText).text = ""
                    }
                }
            }

            // Both listeners are reset on every bind so they report the item now shown.
            itemView.setOnClickListener { view -> handleClick(item, view) }
            itemView.setOnLongClickListener { view -> handleLongClick(item, view) }
        }
    }

    interface StockItemListener {
        fun onItemClick(item: Item)
        fun onItemLongClick(item: Item)
    }
}
