package cyvatix.common.ui.util.statusbar

/**
 * A screen that decides whether the status bar over it is light.
 */
interface StatusBarDecoration {
    fun isLightStatusBar(): Boolean
}
