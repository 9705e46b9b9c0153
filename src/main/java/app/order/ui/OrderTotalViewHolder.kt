/*
 * Shows the order's seat count in a header row and tints the header when the count is updated or
 * has unsaved changes. It forwards the two buttons' clicks to the shared Listener. The buttons do
 * nothing until bindSeatsBusy runs, because that method attaches their click handlers.
 */
package app.order.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.torvifen.comandi.R.id as ResourceIds
import app.format.IntFormatter
import app.order.ui.OrderItemAdapter.Listener
import app.order.ui.OrderItemAdapter.OrderViewHolder
import app.util.resolveThemeColor
import com.torvifen.comandi.R

class OrderTotalViewHolder(
    view: View,
    private val listener: Listener
) : OrderViewHolder(view) {

    private fun onLeadingClick(view: View) {
        listener.onCourseAction()
    }

    private fun onTrailingClick(view: View) {
        listener.onMenuAction()
    }

    override fun bindSeatsBusy(amount: Int, hasChanges: Boolean, isUpdated: Boolean) {
        itemView.findViewById<TextView>(ResourceIds.quantityText).text = IntFormatter.toText(amount)

        // Either flag selects the updated theme color, and isUpdated is checked first. The header
        // turns transparent only when both flags are false, which also clears a tint left over
        // from an earlier bind of this reused holder.
        if(isUpdated){
            itemView.findViewById<View>(ResourceIds.headerBackground).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemUpdated))
        } else if(hasChanges){
            itemView.findViewById<View>(ResourceIds.headerBackground).setBackgroundColor(itemView.context.resolveThemeColor(R.attr.colorOrderItemUpdated))
        } else {
            itemView.findViewById<View>(ResourceIds.headerBackground).setBackgroundColor(Color.TRANSPARENT)
        }
        
        itemView.findViewById<ImageButton>(ResourceIds.increaseButton).setOnClickListener { view -> onLeadingClick(view) }
        itemView.findViewById<ImageButton>(ResourceIds.decreaseButton).setOnClickListener { view -> onTrailingClick(view) }
    }
}
