package decoration

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid of [spanCount] columns: [horizontal]'s height below each row but the
 * last, [vertical]'s width right of each column but the last.
 */
class GridDividerDecoration(
    private val horizontal: Drawable,
    private val vertical: Drawable,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position % spanCount < spanCount - 1) outRect.right = vertical.intrinsicWidth.coerceAtLeast(0)
        if (position / spanCount < (state.itemCount - 1) / spanCount) outRect.bottom = horizontal.intrinsicHeight.coerceAtLeast(0)
    }
}
