/*
 * View holder for a row that binds no data of its own.
 */
package app.order.ui

import android.view.View

class EmptyHolder(view: View) : OrderItemAdapter.OrderViewHolder(view)
