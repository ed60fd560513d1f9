/*
 * Closes the given tooltip popup on the first down or up touch it receives.
 */
package ru.cyvatix.ui.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/**
 * Dismisses the tooltip popup when the user touches it.
 */
class TooltipDismissTouchListener(private val tooltipWindow: PopupWindow) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            if (tooltipWindow.isShowing) {
                tooltipWindow.dismiss()
            }
            // Down and up touches are consumed even when the popup is already closed; other
            // actions are passed on.
            return true
        }
        return false
    }
}
