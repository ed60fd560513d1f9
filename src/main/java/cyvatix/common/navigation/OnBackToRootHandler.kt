package cyvatix.common.navigation

/**
 * A tab container that can go back to its root screen; [hard] recreates the root even when it is
 * shown already.
 */
interface OnBackToRootHandler {
    fun backToRoot(hard: Boolean)
}
