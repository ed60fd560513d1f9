/*
 * Shows an error alert whose title, message and negative-button callback are set as fields before
 * display, usually through Factory.create. On view creation the message is messageError when it is
 * non-null, otherwise the text of messageErrorId. Pressing the negative button dismisses the
 * dialog, then runs the callback.
 */
package ru.cyvatix.ui.dialogs.error

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import ru.cyvatix.abtests.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class ErrorDialog : AsAlertDialog() {

     var titleRes = R.string.dialog_title_error
     var messageErrorId = ru.cyvatix.core.R.string.unknown_error
     var messageError: String? = null
     var negativeButtonListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apply {
            setTitle(titleRes)
            // Example: create(messageError = "Timeout") shows Timeout, while create(messageErrorId
            // = x) with no string shows the text of resource x.
            setMessage(messageError ?: getString(messageErrorId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNegativeButtonClick() {
        dismiss()
        negativeButtonListener()
    }

    companion object Factory {
        fun create(
            @StringRes messageErrorId: Int = ru.cyvatix.core.R.string.unknown_error,
            messageError: String? = null,
            @StringRes titleRes: Int = R.string.dialog_title_error,
            negativeButtonListener: () -> Unit = {}
        ): ErrorDialog {
            return ErrorDialog().apply {
                this.titleRes = titleRes
                this.messageError = messageError
                this.messageErrorId = messageErrorId
                this.negativeButtonListener = negativeButtonListener
            }
        }
    }

}
