/*
 * Shows an alert that baggage is not included, filling title, message and accept label from string
 * resources once the base dialog's view exists.
 */
package ru.cyvatix.ui.dialogs.tickets

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class NoBaggageInfoDialog : AsAlertDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.baggage_not_included_dialog_title)
        setMessage(R.string.baggage_not_included_dialog_message)
        setPositiveBtnText(R.string.baggage_not_included_dialog_accept)
        // Hides the negative button so the user can only acknowledge.
        rootView.findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnNegative).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
