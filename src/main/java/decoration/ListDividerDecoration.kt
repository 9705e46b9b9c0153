/*
 * Reserves space around list rows and paints a divider into that space. getItemOffsets sets the
 * gap above or below each row, and onDraw fills the same gaps with the drawable underneath the
 * rows. Both methods test the same two conditions, so a divider is drawn only where space was
 * reserved.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a vertical list, indented by [paddingStart] from the list's
 * left edge; [showFirstDivider] and [showLastDivider] add one above the first and below the last row.
 */
class ListDividerDecoration(
    private val divider: Drawable,
    private val paddingStart: Int,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val height = divider.intrinsicHeight
        if (position == 0 && showFirstDivider) outRect.top = height
        // Every row but the last gets a gap below. For 3 rows without showLastDivider, positions 0
        // and 1 get one and 2 does not.
        if (position < state.itemCount - 1 || showLastDivider) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The indent counts from the list's left padding, and the divider stops at the right
        // padding.
        val left = parent.paddingLeft + paddingStart
        val right = parent.width - parent.paddingRight
        val height = divider.intrinsicHeight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // Margins are stepped over so the divider sits in the offset gap outside the row's
            // margins.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (position == 0 && showFirstDivider) {
                val bottom = child.top - params.topMargin
                divider.setBounds(left, bottom - height, right, bottom)
                divider.draw(canvas)
            }
            if (position < state.itemCount - 1 || showLastDivider) {
                val top = child.bottom + params.bottomMargin
                divider.setBounds(left, top, right, top + height)
                divider.draw(canvas)
            }
        }
    }
}
