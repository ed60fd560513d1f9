package cyvatix.common.navigation

/**
 * A screen whose state (usually its DI component) navigation keeps while the screen is recreated.
 */
interface SavableFragment {

    /**
     * The state to keep, or null for none.
     */
    fun takeSnapshot(): Any?

    /**
     * Hands back what [takeSnapshot] gave, before the recreated screen is used.
     */
    fun setInitialSnapshot(snapshot: Any?)
}
