/*
 * Warns that fields will be replaced and asks yes or no. Only the positive Yes button is handled
 * here: it dismisses the dialog and then notifies yesButtonListener if one is set.
 */
package ru.cyvatix.ui.dialogs

import android.os.Bundle
import android.view.View

import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

class SwapTextDialogFragment : AsAlertDialog() {

    /**
     * When this is null, Yes just closes the dialog.
     */
    var yesButtonListener: YesButtonClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.dialog_title_warning)
        setMessage(R.string.pi_replace_fields)
        setPositiveBtnText(R.string.yes)
        setNegativeBtnText(R.string.no)
    }

    override fun onPositiveButtonClick() {
        dismiss()
        yesButtonListener?.onYesClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface YesButtonClickListener {
        fun onYesClick()
    }
}
