package ru.cyvatix.repositories.searching

/**
 * One figure computed from the results of the last search.
 */
class SearchMetric<T>(val result: T) {
    fun get(): T = result

    val value: T
        get() = result
}
