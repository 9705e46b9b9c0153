/*
 * Checks VersionComparator.compareVersions, expecting -1, 0 or 1, with each dot-separated part
 * compared as a number, so 1.2 is below 1.10, and missing parts counted as zero, so 1.0 equals
 * 1.0.0 but is below 1.0.1.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionComparatorTest {
    @Test
    fun comparesEachPartAsANumber() {
        assertEquals(-1, VersionComparator.compareVersions("1.2", "1.10"))
        assertEquals(1, VersionComparator.compareVersions("20.1", "20.0.9"))
    }

    @Test
    fun trailingZeroPartsAreEqualButOtherTrailingPartsCount() {
        assertEquals(0, VersionComparator.compareVersions("1.0", "1.0.0"))
        assertEquals(-1, VersionComparator.compareVersions("1.0", "1.0.1"))
        assertEquals(1, VersionComparator.compareVersions("2.0.0.3", "2.0"))
    }
}
