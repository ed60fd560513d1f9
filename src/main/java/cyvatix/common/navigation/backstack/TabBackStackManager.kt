package cyvatix.common.navigation.backstack

import cyvatix.common.navigation.Tab
import java.util.LinkedList

/**
 * The history of all tabs in one list, newest first, each entry with the tab it was left on.
 */
class TabBackStackManager {

    val backStack: LinkedList<Pair<Tab, BackStackEntry>> = LinkedList()

    /**
     * The entries of [tab], newest first.
     */
    fun tabBackStack(tab: Tab): List<Pair<Tab, BackStackEntry>> = backStack.filter { it.first == tab }

    /**
     * Removes and returns the newest entry of [tab], or null when it has none.
     */
    fun pop(tab: Tab): BackStackEntry? {
        val iterator = backStack.iterator()
        while (iterator.hasNext()) {
            val (entryTab, entry) = iterator.next()
            if (entryTab == tab) {
                iterator.remove()
                return entry
            }
        }
        return null
    }
}
