/*
 * Custom ConstraintLayout footer whose only behavior is applying an ActionState to a button, icon
 * and optional progress view that the caller supplies.
 */
package ru.cyvatix.screen.subscriptionsall.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class SubscriptionsSettingsFooterView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * A disabled state also fades the button to half opacity, and a non-VisibleState (Hidden)
     * changes only the button's visibility, leaving icon and progress as they were.
     */
    fun setupButton(button: View, icon: View, progress: View?, state: ActionState) {
        if (state is ActionState.VisibleState) {
            button.isVisible = true
            button.isEnabled = state.btnEnabled
            button.alpha = if (state.btnEnabled) 1f else 0.5f
            icon.isVisible = state.iconVisible
            progress?.isVisible = state.progressVisible
        } else {
            button.isVisible = false
        }
    }
}
