package com.calbelor.ui.screen.hotel.reviews

/**
 * Why the reviews pager shows a tab: the user picked it (Tap) or the screen was bound (Bind).
 */
sealed class TabSwitchingCause {
    object Tap : TabSwitchingCause()
    object Bind : TabSwitchingCause()
}
