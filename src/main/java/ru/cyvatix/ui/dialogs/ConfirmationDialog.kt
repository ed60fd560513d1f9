/*
 * Asks the user to confirm a deletion. create() stores a message resource and a callback, and
 * onViewCreated fills in the warning title, the message and the buttons. The negative button
 * carries the delete label, so that button confirms: it dismisses the dialog and then runs the
 * callback.
 */
package ru.cyvatix.ui.dialogs

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class ConfirmationDialog : AsAlertDialog() {

    var messageRes = -1
    /**
     * A no-op object, so a dialog built without create() does nothing when delete is pressed.
     */
    var confirmListener: () -> Unit = DefaultListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.dialog_title_warning)
        setMessage(messageRes)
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

    companion object Factory {

        fun create(@StringRes messageRes: Int, confirmListener: () -> Unit) =
            ConfirmationDialog().apply {
                this.messageRes = messageRes
                this.confirmListener = confirmListener
            }

        private object DefaultListener : () -> Unit {
            override fun invoke() {}
        }
    }
}
