/*
 * Helpers for TextInputEditText: toggling an AllCaps filter while keeping the other filters, and
 * attaching an input mask that listens to text and focus.
 */
package cyvatix.flights.booking.assisted.util

import android.text.InputFilter

import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

internal fun TextInputEditText.setAllCapsInput(
    enabled: Boolean,
) {
    // Filters change only when the state differs, so repeated calls never stack AllCaps filters.
    val contains = filters.any { it is InputFilter.AllCaps }

    when {
        contains && !enabled -> filters = filters.filter { it !is InputFilter.AllCaps }.toTypedArray()
        !contains && enabled -> filters = filters + InputFilter.AllCaps()
    }
}

internal fun TextInputEditText.setInputMask(
    mask: String,
    listener: MaskedTextChangedListener.ValueListener? = null,
): MaskedTextChangedListener {
    val maskListener = MaskedTextChangedListener(mask, this, listener)
    addTextChangedListener(maskListener)
    // Focus goes through the composite, so listeners already on the field keep working.
    addOnFocusChangeListener(maskListener)
    return maskListener
}
