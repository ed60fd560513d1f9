package cyvatix.common.navigation

/**
 * A screen that may consume a back press.
 */
interface OnBackPressHandler {
    /**
     * Returns true when the press was handled here, so navigation must not go back.
     */
    fun onBackPressedHandled(): Boolean
}
