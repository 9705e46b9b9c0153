/*
 * Shows a grid of SKU tiles. Each has a colour strip from its item's colour, an auto-sized
 * description and a stock badge. The badge comes from the SKU's stockStatus and
 * config.cnAlwaysShowStock. Settings set text size and style once per holder at creation, while
 * config is passed to each bind. Clicks and long clicks pass the SKU to the listener. setSkus
 * replaces the list and redraws every tile.
 */
package adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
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
import app.order.Settings as Settings2
import app.order.Sku
import app.order.StockStatus
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class SkuAdapter(
    private val settings: Settings2, private val config: Config, private val listener: SkuListener
) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

    interface SkuListener {
        fun onSkuClick(sku: Sku)
        fun onSkuLongClick(sku: Sku)
    }

    class SkuViewHolder(
        view: View, private val settings: Settings2, private val listener: SkuListener
    ) : RecyclerView.ViewHolder(view) {

        // Text auto-sizes up to the grid text size chosen in the settings
        init {
            // The maximum text size is default + step × compileOrderGridTextSize pixels. Example:
            // default 40px, step 4px and setting 3 give 52px.
            itemView.findViewById<TextView>(ResourceIds.nameText).apply {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    context.resources.getDimensionPixelSize(R.dimen.default_text_size) + context.resources.getDimensionPixelSize(
                        R.dimen.step_text_size
                    ) * settings.compileOrderGridTextSize,
                    context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    TypedValue.COMPLEX_UNIT_PX
                )
                // Keeps the current typeface family and applies only the style from the settings.
                setTypeface(typeface, settings.compileOrderGridTextStyle)
            }
        }

        fun bind(sku: Sku, config: Config) {
            // The item colour is prefixed with "#" for Color.parseColor, which accepts RRGGBB or
            // AARRGGBB hex and throws IllegalArgumentException otherwise. Example: "00FF00"
            // becomes "#00FF00", green.
            itemView.findViewById<View>(ResourceIds.colorView)
                .setBackgroundColor(Color.parseColor("#${sku.item.color}"))
            itemView.findViewById<TextView>(ResourceIds.nameText).text = sku.description
            // Each branch sets the stock group's visibility explicitly, because a recycled tile
            // may still show an earlier SKU's badge. A null stockStatus hides it.
            sku.stockStatus?.also {
                when (it.getStatus()) {
                    StockStatus.StockState.AVAILABLE -> {
                        // Available stock is shown only when the config asks for it. The icon is
                        // tinted with the theme's available colour and the text shows the
                        // formatted available quantity.
                        if (config.cnAlwaysShowStock) {
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility =
                                View.VISIBLE
                            itemView.findViewById<ImageView>(ResourceIds.stockIcon)
                                .apply {
                                    ImageViewCompat.setImageTintList(
                                        this, ColorStateList.valueOf(
                                            context.resolveThemeColor(
                                                R.attr.colorStockAvailable
                                            )
                                        )
                                    )
                                }
                            itemView.findViewById<TextView>(ResourceIds.stockText).text =
                                QuantityFormatter.formatQuantity(it.getAvailableStock())
                        } else {
                            // Without that config flag, available stock shows no badge at all.
                            itemView.findViewById<Group>(ResourceIds.stockGroup).visibility =
                                View.GONE
                        }
                    }
                    // A warning badge is shown regardless of config, tinted with the warning
                    // colour, with the available quantity as text.
                    StockStatus.StockState.WARNING -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(ResourceIds.stockIcon).apply {
                            ImageViewCompat.setImageTintList(
                                this, ColorStateList.valueOf(
                                    context.resolveThemeColor(R.attr.colorStockWarning)
                                )
                            )
                        }
                        itemView.findViewById<TextView>(ResourceIds.stockText).text =
                            QuantityFormatter.formatQuantity(it.getAvailableStock())
                    }
                    // An empty badge is shown with the empty colour. Its text is cleared so a
                    // recycled tile does not keep an earlier quantity.
                    StockStatus.StockState.EMPTY -> {
                        itemView.findViewById<Group>(ResourceIds.stockGroup).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(ResourceIds.stockIcon).apply {
                            ImageViewCompat.setImageTintList(
                                this, ColorStateList.valueOf(
                                    context.resolveThemeColor(R.attr.colorStockEmpty)
                                )
                            )
                        }
                        itemView.findViewById<TextView>(ResourceIds.stockText).text = ""
                    }
                }
            } ?: run {
                itemView.findViewById<Group>(ResourceIds.stockGroup).visibility = View.GONE
            }
            itemView.setOnClickListener { listener.onSkuClick(sku) }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            itemView.setOnLongClickListener {
                listener.onSkuLongClick(sku)
                true
            }
        }
    }

    private var skus = emptyList<Sku>()

    override fun getItemCount(): Int {
        return skus.size
    }

    /**
     * The same config instance from the constructor is passed to every bind.
     */
    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        holder.bind(
            sku = skus[position],
            config = config
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        return SkuViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.griditem_sku, parent, false),
            settings,
            listener
        )
    }

    /**
     * Replaces all SKUs and redraws the whole grid.
     */
    fun setSkus(items: List<Sku>) {
        skus = items
        notifyDataSetChanged()
    }
}
