/*
 * Collection helpers: an add that skips nulls, a null-tolerant non-empty check, and single-pass
 * searches for the nearest element on either side of a bound.
 */
package cyvatix.common.util

fun <E> MutableCollection<E>.addNotNull(e: E?) {
    if (e != null) {
        add(e)
    }
}

fun <T> Collection<T>?.isNotNullNorEmpty(): Boolean = this?.isNotEmpty() ?: false

/**
 * The bound is inclusive: for [3, 7, 9], a bound of 8 gives 7 and a bound of 2 gives null.
 */
fun <T : Comparable<T>> Iterable<T>.maxSmallerThan(value: T): T? {
    var result: T? = null
    for (element in this) {
        if (element <= value && (result == null || element > result)) {
            result = element
        }
    }
    return result
}

fun <T : Comparable<T>> Iterable<T>.minBiggerThan(value: T): T? {
    var result: T? = null
    for (element in this) {
        if (element >= value && (result == null || element < result)) {
            result = element
        }
    }
    return result
}
