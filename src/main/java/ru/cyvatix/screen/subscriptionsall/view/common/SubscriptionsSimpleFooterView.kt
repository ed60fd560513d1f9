/*
 * Footer for one subscription that turns its status into a pair of states, one for the update
 * button and one for the remove button, and applies them to views looked up by ID in its own
 * layout. setStatus picks the pair, and setupState passes each button, icon and progress view to
 * setupButton. The divider visibility is derived last from the resulting button visibility. The
 * layout must already hold these views, since every call looks them up again.
 */
package ru.cyvatix.screen.subscriptionsall.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.bruimafia.officialtickets.R

class SubscriptionsSimpleFooterView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    fun setStatus(subscriptionStatus: SubscriptionStatus) {
        // Only UnknownPrice and DisappearedFromResult show the update button; Removing shows the
        // remove button disabled with its progress spinner, and the other listed statuses show an
        // enabled remove button.
        when (subscriptionStatus) {
            is SubscriptionStatus.Updated -> setupState(
                updateState = ActionState.Hidden,
                removeState = ActionState.Default
            )
            is SubscriptionStatus.Removing -> setupState(
                updateState = ActionState.Hidden,
                removeState = ActionState.InProgress
            )
            is SubscriptionStatus.Updating -> setupState(
                updateState = ActionState.Hidden,
                removeState = ActionState.Default
            )
            is SubscriptionStatus.Outdated -> setupState(
                updateState = ActionState.Hidden,
                removeState = ActionState.Default
            )

            is SubscriptionStatus.UnknownPrice,
            is SubscriptionStatus.DisappearedFromResult -> setupState(
                updateState = ActionState.Default,
                removeState = ActionState.Default
            )
        }
    }

    /**
     * For example, InProgress gives a disabled button at alpha 0.5 with the icon hidden and
     * progress shown, while Hidden changes only the button's visibility.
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


    fun setupState(updateState: ActionState, removeState: ActionState) {
        // The update button has no progress view here, so its progressVisible flag has no effect.
        setupButton(
            findViewById<LinearLayout>(R.id.btnUpdate),
            findViewById<ImageView>(R.id.updateIcon),
            null,
            updateState
        )
        setupButton(
            findViewById<LinearLayout>(R.id.btnRemove),
            findViewById<ImageView>(R.id.removeIcon),
            findViewById<ProgressBar>(R.id.removeProgress),
            removeState
        )

        // The divider is shown only when both buttons are visible
        findViewById<View>(ru.cyvatix.core.R.id.divider).isVisible =
            findViewById<LinearLayout>(R.id.btnUpdate).isVisible && findViewById<LinearLayout>(R.id.btnRemove).isVisible
    }
}
