package cyvatix.common.navigation

/**
 * A root screen that reacts to its tab being selected again (e.g. scrolls to the top).
 */
interface OnRootReselectHandler {
    /**
     * Returns true when the reselection was handled.
     */
    fun onReselect(): Boolean
}
