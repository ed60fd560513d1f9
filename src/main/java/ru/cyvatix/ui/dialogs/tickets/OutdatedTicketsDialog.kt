/*
 * Tells the user the tickets are outdated and offers update or cancel. The companion factory
 * stores the caller's update callback on a new instance. A positive click closes the dialog and
 * then runs that callback.
 */
package ru.cyvatix.ui.dialogs.tickets

import android.os.Bundle
import android.view.View
import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class OutdatedTicketsDialog : AsAlertDialog() {

    /**
     * Kept only as an in-memory field; when null, the positive button just closes the dialog.
     */
    var updateListener: (() -> Unit)? = null

    override fun onPositiveButtonClick() {
        dismiss()
        updateListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.ticket_outdated_alert_title)
        setMessage(R.string.ticket_outdated_alert_message)
        setPositiveBtnText(R.string.ticket_outdated_alert_btn_update)
        setNegativeBtnText(R.string.ticket_outdated_alert_btn_cancel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun create(updateListener: (() -> Unit)?): OutdatedTicketsDialog {
            return OutdatedTicketsDialog().apply {
                this.updateListener = updateListener
            }
        }
    }
}
