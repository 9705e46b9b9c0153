/*
 * Compares dotted numeric version strings part by part and returns negative, zero or positive in
 * the same way as compareTo. Trailing zero parts count as equal, so 1.0 matches 1.0.0.
 */
package app.util

object VersionComparator {
    // e.g. 1.0 vs 10.1 vs 1.20.3.4

    fun compareVersions(left: String, right: String): Int {
        if (left == right) return 0

        var leftPos = 0
        var rightPos = 0
        var result = 0

        do {
            val leftDotPos = left.indexOf('.', leftPos)
            val rightDotPos = right.indexOf('.', rightPos)
            // Each part goes through toInt, so an empty or non-numeric part throws
            // NumberFormatException, and the comparison is numeric, so 2 is below 10.
            val leftValue = (if (leftDotPos < 0) left.substring(leftPos) else left.substring(leftPos, leftDotPos)).toInt()
            val rightValue = (if (rightDotPos < 0) right.substring(rightPos) else right.substring(rightPos, rightDotPos)).toInt()

            result = leftValue.compareTo(rightValue)

            // indexOf returns -1 after the last dot, so a position of 0 marks a string with no
            // parts left and ends the loop.
            leftPos = leftDotPos + 1
            rightPos = rightDotPos + 1
        } while (result == 0 && leftPos > 0 && rightPos > 0)

        // 1.0 vs 1.0.0
        if (result == 0) {
            // When the loop ends equal, only one side can have parts left, and that side has the
            // larger position: for 1.0 against 1.0.1 the right side has 1 left, which gives -1.
            if (leftPos > rightPos)
                result = if (hasNonZeroDigitsFrom(left, leftPos)) 1 else 0
            else if (leftPos < rightPos)
                result = if (hasNonZeroDigitsFrom(right, rightPos)) -1 else 0
        }

        return result
    }

    /**
     * Any character other than 0 or a dot counts as non-zero.
     */
    private fun hasNonZeroDigitsFrom(str: String, startPos: Int): Boolean {
        for (i in startPos until str.length) {
            val c = str[i]
            if (c != '0' && c != '.')
                return true
        }
        return false
    }
}
