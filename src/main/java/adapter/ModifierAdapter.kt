/*
 * Shows modifier values as a grid, one value type at a time, and gives the values already on the
 * order item a separate selected layout. setItems flattens every modifier's values and groups them
 * by type, setSelectedType picks which group is shown, and setOrderItemOptionValues supplies the
 * order item's current values; each of the three rebuilds itemViewTypes and then redraws
 * everything. Clicking an unselected value calls onSelect and a selected one calls onDeselect; the
 * adapter does not change its own state on click, so the new look appears only after updated
 * values are passed back in.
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
import app.order.Modifier
import app.order.ModifierValue
import app.order.OptionValue
import app.order.OrderItemModifierValue
import app.order.Settings as Settings2
import com.torvifen.comandi.R

class ModifierAdapter(private val settings: Settings2, private val listener: ModifierListener) : RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder>() {

    /**
     * These layout ids double as view types, so getItemViewType and onCreateViewHolder must agree
     * on exactly these two values.
     */
    private val LAYOUT_UNSELECTED = R.layout.griditem_modifier_value_unselected
    private val LAYOUT_SELECTED = R.layout.griditem_modifier_value_selected

    /**
     * Values of all modifiers keyed by their type; a type with no values has no key, which
     * getItemCount treats as an empty list.
     */
    private var valuesByType = mapOf<OptionValue.OptionValueType, List<ModifierValue>>()
    /**
     * Starts at POSITIVE, so the grid shows that group until setSelectedType is called.
     */
    private var selectedType = OptionValue.OptionValueType.POSITIVE
    private var orderItemOptionValues = emptyList<OrderItemModifierValue>()
    /**
     * One view type per position of the shown group, in the same order; it must be rebuilt
     * whenever the groups, the selected type or the order item values change, or getItemViewType
     * would read stale or out-of-range entries.
     */
    private var itemViewTypes = emptyList<Int>()

    // A value is shown as selected when the order item holds the value with the same id and type
    private fun rebuildViewTypes() {
        // If the order item holds several values with one id, only the last is kept here. For
        // example an order value with id 7 and type POSITIVE marks the POSITIVE value with id 7 as
        // selected; a missing id gives null, which never equals a type, so that value stays
        // unselected.
        val orderOptionValueMap = orderItemOptionValues.associateBy { it.value.id }
        itemViewTypes = (valuesByType[selectedType] ?: emptyList()).map {
            val selectedOption = orderOptionValueMap[it.value.id]
            if (selectedOption?.value?.type == it.value.type) {
                LAYOUT_SELECTED
            } else {
                LAYOUT_UNSELECTED
            }
        }.toList()
    }

    fun setOrderItemOptionValues(orderItemOptionValueList: List<OrderItemModifierValue>) {
        orderItemOptionValues = orderItemOptionValueList
        rebuildViewTypes()
        notifyDataSetChanged()
    }

    fun setSelectedType(type: OptionValue.OptionValueType) {
        selectedType = type
        rebuildViewTypes()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return (valuesByType[selectedType] ?: emptyList()).size
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewTypes[position]
    }

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        // The group is present whenever this runs, since getItemCount returns zero for a missing
        // group and RecyclerView binds only positions below the count.
        val modifierValue = valuesByType[selectedType]?.get(position)!!
        holder.bind(modifierValue)
    }

    // View types are the layout ids to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any other view type throws, which happens only if getItemViewType returns something
        // other than the two layouts.
        return when (viewType) {
            LAYOUT_UNSELECTED -> UnselectedModifierViewHolder(inflater, settings, listener)
            LAYOUT_SELECTED -> SelectedModifierViewHolder(inflater, settings, listener)
            else -> {
                throw java.lang.RuntimeException("unexpected case")
            }
        }
    }

    fun setItems(items: List<Modifier>) {
        // groupBy keeps encounter order, so within each type the values appear in modifier order
        // and then in each modifier's list order.
        val values = items.map { it.valueList }.flatten().toList()
        valuesByType = values.groupBy { it.value.type }
        rebuildViewTypes()

        notifyDataSetChanged()
    }

    abstract class ModifierViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(modifierValue: ModifierValue)
    }

    class UnselectedModifierViewHolder(view: View, private val settings: Settings2, private val listener: ModifierListener) : ModifierViewHolder(view) {

        /**
         * The largest label size grows by one step per unit of compileOrderGridTextSize; for
         * example with a 16px default, a 2px step and a setting of 3 the label can reach 22px,
         * shrinking in 2px steps down to the minimum.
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

        /**
         * A click on an unselected value asks the listener to add it; this row keeps its layout
         * until new order item values are set.
         */
        private fun handleClick(modifierValue: ModifierValue, view: View) {
            listener.onSelect(modifierValue)
        }

        override fun bind(modifierValue: ModifierValue) {
            itemView.findViewById<TextView>(ResourceIds.labelText).text = modifierValue.value.description

            itemView.setOnClickListener { view -> handleClick(modifierValue, view) }
        }
    }

    /**
     * Same label setup as the unselected holder; only the inflated layout and the click action
     * differ.
     */
    class SelectedModifierViewHolder(view: View, private val settings: Settings2, private val listener: ModifierListener) : ModifierViewHolder(view) {

        init {
            // Auto-size the label up to the text size chosen in the settings
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemView.findViewById(ResourceIds.labelText),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.min_text_size),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.default_text_size) + (itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size) * settings.compileOrderGridTextSize),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.step_text_size),
                    TypedValue.COMPLEX_UNIT_PX
            )
            itemView.findViewById<TextView>(ResourceIds.labelText).setTypeface(itemView.findViewById<TextView>(ResourceIds.labelText).typeface, settings.compileOrderGridTextStyle)
        }

        /**
         * A click on a selected value asks the listener to remove it; the row stays selected until
         * new order item values are set.
         */
        private fun handleClick(modifierValue: ModifierValue, view: View) {
            listener.onDeselect(modifierValue)
        }

        override fun bind(modifierValue: ModifierValue) {
            itemView.findViewById<TextView>(ResourceIds.labelText).text = modifierValue.value.description

            itemView.setOnClickListener { view -> handleClick(modifierValue, view) }
        }
    }

    interface ModifierListener {
        fun onSelect(modifierValue: ModifierValue)
        fun onDeselect(modifierValue: ModifierValue)
    }
}
