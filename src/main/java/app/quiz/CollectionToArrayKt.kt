/*
 * Copies a collection's elements into an array, treating the reported size only as a hint. The
 * loop keeps reading the iterator, grows the array when more elements arrive than expected and
 * trims it when fewer arrive. Both functions share the empty-collection shortcut and the same
 * growth rule. The second function fills the caller's array when it is large enough.
 */
package app.quiz

/**
 * A single zero-length array returned for every empty input, so no new array is allocated in that
 * case.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val it = iterator()
    if (!it.hasNext()) {
        return EMPTY_ARRAY
    }
    var result: Array<Any?> = arrayOfNulls(size)
    var index = 0
    while (true) {
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (3 * index + 1).ushr(1)
            // Example: index 4 gives 13 >>> 1 = 6. When 3 * index overflows, the shifted value can
            // fall to index or below, and the size is pinned at the cap instead.
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The iterator produced fewer elements than size reported, so the result is trimmed to
            // the count actually read.
            return result.copyOf(index)
        }
        val i = index
        index++
        result[i] = it.next()
    }
}

fun Collection<*>.toArrayInto(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = size
    if (size == 0) {
        // An empty collection still marks the end inside a non-empty caller array by nulling its
        // first slot.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // Uses a new array of the caller array's runtime component type so the result keeps that
    // element type.
    var target: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        if (index >= target.size) {
            if (!it.hasNext()) return target
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (3 * index + 1).ushr(1)
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            val grown = target.copyOf(newSize)
            target = grown
        } else if (!it.hasNext()) {
            // The slot after the last element is nulled rather than copying. For example, two
            // elements written into a length-5 array set index 2 to null.
            if (target === array) {
                array[index] = null
                return array
            }
            return target.copyOf(index)
        }
        val i = index
        index++
        target[i] = it.next()
    }
}
