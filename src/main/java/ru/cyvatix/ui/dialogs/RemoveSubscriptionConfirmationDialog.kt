/*
 * Confirms removing a subscription, with a title that depends on whether it is a ticket or a
 * direction subscription. create() sets the type and the callback, and onViewCreated checks that
 * both are set before it fills in the title, the fixed message and the buttons. As in the other
 * delete dialogs, the delete-labelled negative button dismisses the dialog and then runs the
 * callback.
 */
package ru.cyvatix.ui.dialogs

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class RemoveSubscriptionConfirmationDialog : AsAlertDialog() {

    /**
     * Both must be set before the view is created, as create() does. A dialog restored without
     * them, after the process was killed, is dismissed.
     */
    lateinit var subscriptionType: SubscriptionType
    lateinit var confirmListener: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::subscriptionType.isInitialized || !::confirmListener.isInitialized) {
            dismiss()
            // Returning here matters, because reading subscriptionType below while it is
            // uninitialized would throw.
            return
        }
        setTitle(subscriptionType.titleRes)
        setMessage(R.string.dialog_remove_subscription_message)
        setPositiveBtnText(R.string.btn_cancel)
        setNegativeBtnText(R.string.action_button_delete)
    }

    override fun onNegativeButtonClick() {
        dismiss()
        confirmListener.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each constant carries the title that onViewCreated shows; for example, DIRECTION gives
     * dialog_remove_direction_subscription_title.
     */
    enum class SubscriptionType(@StringRes val titleRes: Int) {
        TICKET(R.string.dialog_remove_ticket_subscription_title),
        DIRECTION(R.string.dialog_remove_direction_subscription_title)
    }

    companion object Factory {

        fun create(subscriptionType: SubscriptionType, confirmListener: () -> Unit) =
            RemoveSubscriptionConfirmationDialog().apply {
                this.subscriptionType = subscriptionType
                this.confirmListener = confirmListener
            }
    }
}
