package cyvatix.common.navigation.backstack

import java.util.ArrayDeque

/**
 * The screens under the current one, newest on top.
 */
class BackStack {

    private val entries = ArrayDeque<BackStackEntry>()

    fun push(entry: BackStackEntry) {
        entries.push(entry)
    }

    /**
     * Removes and returns the newest entry; throws NoSuchElementException when empty.
     */
    fun pop(): BackStackEntry = entries.pop()

    fun isEmpty(): Boolean = entries.isEmpty()

    /**
     * The same as isEmpty, under java.util.Stack's name.
     */
    fun empty(): Boolean = entries.isEmpty()

    val size: Int
        get() = entries.size

    fun clear() {
        entries.clear()
    }
}
