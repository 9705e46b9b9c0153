/*
 * Copies a collection into an array, trusting the reported size but tolerating a size that changes
 * during iteration. toArray always allocates, and shares one empty array for empty input.
 * toArrayInto reuses the caller's array when it is large enough, otherwise it allocates one of the
 * same component type.
 */
package util.kotlin.runtime

private val _empty: Array<Any?> = arrayOfNulls<Any?>(0)

@PublishedApi
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Both the size check and the hasNext check return the shared empty array, so an empty result
    // is never a fresh allocation.
    if (size == 0) return _empty

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return _empty

    var result = arrayOfNulls<Any>(size)
    var index = 0
    LOOP@while (true) {
        result.set(index++, iterator.next())
        if (index >= result.size) {
            // more elements than the reported size: grow the array
            if (!iterator.hasNext()) return result
            // Grows by about 1.5 times, for example index 4 gives (4*3+1)>>>1 = 6; if the result
            // does not exceed index, the size is capped at 2147483645 instead.
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                // overflow
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            val copy = java.util.Arrays.copyOf(result, newSize)
            result = copy
            continue@LOOP
        }
        // Trims to the number of elements actually read when the collection yielded fewer than its
        // reported size.
        if (!iterator.hasNext()) return java.util.Arrays.copyOf(result, index)
    }
}

@PublishedApi
internal fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // When the collection is empty, the first slot is nulled so a caller can see where the
        // contents end.
        if (array.size > 0) array.set(0, null)
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array.set(0, null)
        return array
    }

    // Reuses the caller's array only when it can hold the reported size; otherwise it creates a
    // new array with the same component type.
    var result = if (size <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    LOOP@while (true) {
        result.set(index++, iterator.next())
        if (index >= result.size) {
            // more elements than the reported size: grow the array
            if (!iterator.hasNext()) return result
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                // overflow
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            val copy = java.util.Arrays.copyOf(result, newSize)
            result = copy
            continue@LOOP
        }
        if (!iterator.hasNext()) {
            // Reaching this line means index is below the caller's array length, so the slot after
            // the last element is nulled and the caller's own array is returned.
            if (result === array) { array.set(index, null); return array }
            return java.util.Arrays.copyOf(result, index)
        }
    }
}
