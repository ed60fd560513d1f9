package ru.cyvatix.ui.activity

import android.app.Activity
import android.widget.PopupWindow
import cyvatix.common.navigation.NavigationEvent
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.common.navigation.OpenOverlayEvent
import cyvatix.common.navigation.SwitchTabEvent
import cyvatix.common.navigation.Tab

/**
 * Holds the tooltip popup that points at a bottom bar tab (shown by the searching screen) and
 * keeps it only while the user stays where it was shown: a tab switch, an overlay or a bottom
 * sheet takes it down.
 */
class TooltipDelegate {

    var tooltipWindow: PopupWindow? = null

    fun showNavigationTooltip(event: NavigationEvent, currentTab: Tab?, activity: Activity) {
        val window = tooltipWindow ?: return
        val leavesScreen = when (event) {
            is SwitchTabEvent -> true
            is OpenOverlayEvent, is OpenBottomSheetEvent -> true
            else -> currentTab == null
        }
        if (leavesScreen || activity.isFinishing) {
            if (window.isShowing) {
                window.dismiss()
            }
            tooltipWindow = null
        }
    }
}
