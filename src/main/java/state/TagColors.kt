/*
 * Turns a tag position into a colour from a string-array resource, applied to a GradientDrawable
 * as fill or stroke, or into a capital letter.
 */
package state

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torvifen.comandi.R

/** The colours of the order tags: each tag is drawn in the colour of its position. */
object TagColors {

    /**
     * Parses the resource strings on each call and subtracts the size once, so with 5 colours
     * index 7 gives colour 2; valid indexes run from 0 to twice the size minus one.
     */
    fun getTagColor(context: Context, index : Int) : Int {

        val colorsStrings = context.resources.getStringArray(R.array.order_tags_colors)

        val colors = colorsStrings.map { Color.parseColor(it) }

        var idx = index
        if (idx >= colors.size) {
            idx -= colors.size
        }

        return colors[idx]
    }

    fun applyColor(context: Context, gradientDrawable: GradientDrawable, index: Int) {
        gradientDrawable.setColor(getTagColor(context, index))
    }

    fun applyStroke(context: Context, gradientDrawable: GradientDrawable, index: Int) {
        gradientDrawable.setStroke(5, getTagColor(context, index))
    }

    fun applyTransparent(context: Context, gradientDrawable: GradientDrawable) {
        gradientDrawable.setColor(context.resources.getColor(R.color.zxing_transparent))
    }
}

/**
 * Index 0 gives A and 26 wraps once back to A, so indexes 0 to 51 yield letters.
 */
fun indexToLetter(index : Int) : String {
    var idx = index + 'A'.toInt()

    if (idx >= 'Z'.toInt() + 1) {
        idx = idx - 'Z'.toInt() - 1 + 'A'.toInt()
    }

    return idx.toChar().toString()
}
