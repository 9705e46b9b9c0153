/*
 * Flattens a list of attributes into one scrolling list: each attribute heading row is followed by
 * a check box row for each of its values. setItems builds that flat list and stores the set of
 * selected value ids. Binding marks a value row checked when its value id is in that set. Layout
 * resource ids double as view types, so onCreateViewHolder inflates the id and picks the matching
 * holder. Toggling a check box reports the tagged value to the listener, while the adapter's own
 * selection set changes only on the next setItems call.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import app.order.Attribute
import app.order.AttributeValue

class AttributeAdapter(
    private val listener: AttributeValueItem
) : RecyclerView.Adapter<AttributeAdapter.BaseViewHolder>() {

    private val attributeLayoutRes = R.layout.listitem_attribute
    private val attributeValueLayoutRes = R.layout.listitem_attribute_value

    /**
     * Flat rows in display order, rebuilt wholesale by setItems.
     */
    private var items: List<ListItem> = emptyList()
    /**
     * Ids of the values shown as checked, compared with attributeValue.value.id at bind time.
     */
    private var optionValues: Set<String> = emptySet()

    override fun getItemCount(): Int = items.size

    /**
     * Returns the layout id itself, e.g. a ValueItem row yields R.layout.listitem_attribute_value,
     * which onCreateViewHolder then inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.AttributeItem -> attributeLayoutRes
            is ListItem.ValueItem -> attributeValueLayoutRes
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.AttributeItem -> holder.bindAttribute(item.attribute)
            is ListItem.ValueItem -> holder.bindAttributeValue(item.attributeValue, item.attributeValue.value.id in optionValues)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            attributeLayoutRes -> AttributeViewHolder(view, listener)
            attributeValueLayoutRes -> AttributeValueViewHolder(view, listener)
            else -> throw RuntimeException("unexpected case")
        }
    }

    /**
     * Both bind methods throw by default and each subclass overrides only the one for its row
     * kind, so getItemViewType and onCreateViewHolder must stay in step.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun bindAttribute(attribute: Attribute) {
            throw RuntimeException("invalid case")
        }

        open fun bindAttributeValue(attributeValue: AttributeValue, selected: Boolean) {
            throw RuntimeException("invalid case")
        }
    }

    class AttributeViewHolder(
        view: View,
        private val listener: AttributeValueItem
    ) : BaseViewHolder(view) {

        override fun bindAttribute(attribute: Attribute) {
            itemView.findViewById<TextView>(R.id.attributeName).text = attribute.option.description
        }
    }

    class AttributeValueViewHolder(
        view: View,
        private val listener: AttributeValueItem
    ) : BaseViewHolder(view) {

        init {
            // Registered once per holder, not per bind; the handler reads the value from the tag
            // set in bindAttributeValue, so it reports the row bound now, and isChecked already
            // holds the toggled state.
            itemView.findViewById<CheckBox>(R.id.attributeValueCheckBox).setOnClickListener { clickedView ->
                // the bound attribute value is kept in the check box tag
                val attributeValue = clickedView.tag as AttributeValue
                if (itemView.findViewById<CheckBox>(R.id.attributeValueCheckBox).isChecked) {
                    listener.onAttributeValueSelected(attributeValue)
                } else {
                    listener.onAttributeValueDeselected(attributeValue)
                }
            }
        }

        override fun bindAttributeValue(attributeValue: AttributeValue, selected: Boolean) {
            itemView.findViewById<CheckBox>(R.id.attributeValueCheckBox).text = attributeValue.value.description
            itemView.findViewById<CheckBox>(R.id.attributeValueCheckBox).isChecked = selected
            itemView.findViewById<CheckBox>(R.id.attributeValueCheckBox).tag = attributeValue
        }
    }

    /**
     * Example: A with values a1, a2 and B with b1 give rows A, a1, a2, B, b1; an attribute without
     * values still gets its heading.
     */
    fun setItems(items: List<Attribute>, optionValueList: Set<String>) {
        val list = ArrayList<ListItem>()
        items.forEach { attribute ->
            list.add(ListItem.AttributeItem(attribute))
            attribute.valueList.forEach { value ->
                list.add(ListItem.ValueItem(value))
            }
        }
        this.items = list
        this.optionValues = optionValueList
        notifyDataSetChanged()
    }

    /**
     * Toggle callbacks; the adapter never updates optionValues from them itself.
     */
    interface AttributeValueItem {

        fun onAttributeValueSelected(attributeValue: AttributeValue)

        fun onAttributeValueDeselected(attributeValue: AttributeValue)
    }

    sealed class ListItem {
        data class AttributeItem(val attribute: Attribute) : ListItem() {
            override fun toString(): String = "Attribute(attribute=$attribute)"
        }

        data class ValueItem(val attributeValue: AttributeValue) : ListItem() {
            override fun toString(): String = "AttributeValue(attributeValue=$attributeValue)"
        }
    }
}
