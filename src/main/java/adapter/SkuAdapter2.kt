/*
 * Shows Sku entries as grid cells in a RecyclerView. setItems replaces the whole list and redraws,
 * onBindViewHolder hands each Sku and the shared Config to a holder, and taps go to the listener
 * passed in. Each holder sets text autosize and style from Settings once, at creation, and
 * refreshes colour, description and stock badge on every bind. Stock is read straight from the Sku
 * itself, with no multiplier badge and no multivariant check.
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
import app.order.Settings
import app.order.Sku
import app.order.StockStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class SkuAdapter2(private val settings: Settings, private val config: Config, private val listener: OnSkuClickListener) : RecyclerView.Adapter<SkuAdapter2.SkuHolder2>() {

    interface OnSkuClickListener {
        fun onItemClick(sku: Sku)
    }

    class SkuHolder2(view: View, private val settings: Settings, private val listener: OnSkuClickListener) : RecyclerView.ViewHolder(view) {
        init {
            // autosize text
            val vName = itemView.findViewById<TextView>(ResourceIds.nameText)
            // The maximum autosize is default_text_size plus step_text_size times
            // compileOrderGridTextSize, so level 0 gives the default size and each level adds one
            // step. The step is also the granularity, and 0 selects pixel units.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vName,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.default_text_size) + itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size) * settings.compileOrderGridTextSize,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    0)

            // text style
            vName.setTypeface(vName.getTypeface(), settings.compileOrderGridTextStyle)
        }

        fun bind(sku: Sku, config: Config) {
            // The colour comes from the parent item, while the description on the next line is the
            // Sku's own. A hash is prepended to the stored hex value before parseColor reads it.
            itemView.findViewById<View>(ResourceIds.colorView).setBackgroundColor(Color.parseColor("#" + sku.item.color))
            itemView.findViewById<TextView>(ResourceIds.nameText).text = sku.description
            // Copying stockStatus into a local lets the compiler smart-cast it after the null
            // check, so no !! is needed.
            val stockStatus = sku.stockStatus
            // A missing stock status hides the whole badge group.
            if (stockStatus == null) {
                itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.GONE
            } else {
                when (stockStatus.getStatus()) {
                    StockStatus.StockState.AVAILABLE -> {
                        // AVAILABLE stock is shown only when the configuration asks for it.
                        // Otherwise the group is hidden explicitly, so a recycled cell does not
                        // keep an earlier badge.
                        if (config.cnAlwaysShowStock) {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                            val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                            ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockAvailable)))
                            itemView.findViewById<TextView>(ResourceIds.stockText).text = QuantityFormatter.formatQuantity(stockStatus.getAvailableStock())
                        } else {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.GONE
                        }
                    }
                    // Low stock always shows the quantity, tinted with the warning colour from the
                    // theme.
                    StockStatus.StockState.WARNING -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                        val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                        ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockWarning)))
                        itemView.findViewById<TextView>(ResourceIds.stockText).text = QuantityFormatter.formatQuantity(stockStatus.getAvailableStock())
                    }
                    StockStatus.StockState.EMPTY -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.VISIBLE
                        val vStockIcon = itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                        ImageViewCompat.setImageTintList(vStockIcon, ColorStateList.valueOf(itemView.context.resolveThemeColor(R.attr.colorStockEmpty)))
                        // Empty stock clears the text, so only the tinted icon marks it.
                        itemView.findViewById<TextView>(ResourceIds.stockText).text = ""
                    }
                    else -> {
                    }
                }
            }
            // The listener is reset on each bind, so a reused holder reports its current Sku.
            itemView.setOnClickListener { v: View? -> listener.onItemClick(sku) }
        }
    }

    private var items: List<Sku> = emptyList()
    /**
     * Keeps the caller's list reference and redraws every cell; edits to that list appear only
     * after another call.
     */
    fun setItems(items: List<Sku>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.griditem_sku, parent, false)
        return SkuHolder2(view, settings, listener)
    }

    override fun onBindViewHolder(holder: SkuHolder2, position: Int) {
        holder.bind(items[position], config)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
