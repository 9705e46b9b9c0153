// Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager (not served by the registry):
// a vertical LinearLayoutManager that pins the row of the section at the top, the last row before
// it that is a HeaderMarker in the provider's items, over the list; the next header pushes it up.
package com.brandongogetap.stickyheaders

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.HeaderMarker
import app.data.ItemProvider

class StickyLayoutManager(context: Context?, private val provider: ItemProvider) : LinearLayoutManager(context) {

    private val pinned = object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
            if (first == RecyclerView.NO_POSITION) return
            val header = (first downTo 0).firstOrNull { provider.items.getOrNull(it) is HeaderMarker } ?: return
            val view = headerView(parent, header)
            // The next header's row, once it reaches the pinned one, pushes it up.
            val next = (0 until parent.childCount).map { parent.getChildAt(it) }
                .firstOrNull { parent.getChildAdapterPosition(it) > header && provider.items.getOrNull(parent.getChildAdapterPosition(it)) is HeaderMarker }
            val top = minOf(0, (next?.top ?: Int.MAX_VALUE) - view.height)
            canvas.save()
            canvas.translate(0f, top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(pinned)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(pinned)
        super.onDetachedFromWindow(view, recycler)
    }

    /** The header row bound afresh at its position and laid out to the list's width. */
    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View {
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val view = holder.itemView
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
