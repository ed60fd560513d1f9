/*
 * Keyed navigator store: push overwrites an existing key, and pop removes and returns the entry or
 * null.
 */
package cyvatix.common.navigation

class NavigatorHolder {

    private val navigators = HashMap<String, Navigator>()

    fun pop(key: String): Navigator? = navigators.remove(key)

    fun push(navigator: Navigator, key: String) {
        navigators[key] = navigator
    }
}
