/*
 * A TextInputLayout that shows one of three hint texts, chosen from the child edit text's state.
 * Setting hintLabelParams recomputes the hint, and after inflation every focus change of the edit
 * text recomputes it as well. Text changes alone do not trigger a recompute, so the choice between
 * label and hint updates on the next focus change.
 */
package cyvatix.flights.booking.assisted.view

import android.content.Context
import android.util.AttributeSet
import cyvatix.flights.booking.assisted.util.addOnFocusChangeListener
import com.google.android.material.textfield.TextInputLayout
import kotlin.properties.Delegates

class AssistedTextInputLayout(
    context: Context,
    attrs: AttributeSet?,
) : TextInputLayout(context, attrs) {

    /**
     * The delegate calls invalidateHint only when the new params differ by data-class equality, so
     * assigning equal params does not touch the hint.
     */
    var hintLabelParams by Delegates.observable(HintLabelParams.EMPTY) { _, old, new ->
        if (new != old) {
            invalidateHint()
        }
    }

    init {
        // Keeps the hint read from the layout's attributes as the base value. During construction
        // editText is still null, so invalidateHint takes the else branch and reapplies this same
        // hint.
        hintLabelParams = HintLabelParams(hint = hint)
    }

    private fun invalidateHint() {
        val editText = editText
        // With hint "A", label "B" and labelInFocus "C", a focused field shows C, an unfocused
        // field with text shows B, and an unfocused empty field shows A.
        val hint = when {
            editText?.hasFocus() == true -> hintLabelParams.labelInFocus
            editText?.text?.isEmpty() == false -> hintLabelParams.label
            else -> hintLabelParams.hint
        }
        this.hint = hint
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Registered here because the edit text child exists only once inflation has finished.
        editText?.addOnFocusChangeListener { _, _ ->
            invalidateHint()
        }
    }

    override fun setPlaceholderText(placeholderText: CharSequence?) {
        super.setPlaceholderText(
            placeholderText?.takeIf(CharSequence::isNotEmpty)
            // a null or empty placeholder is replaced by a single space
                ?: " "
        )
    }

    /**
     * Each later field defaults to the one before it. HintLabelParams("A") has all three set to
     * "A", and HintLabelParams("A", label = "B") gives labelInFocus "B".
     */
    data class HintLabelParams(
            val hint: CharSequence?,
            val label: CharSequence? = hint,
            val labelInFocus: CharSequence? = label,
    ) {
        companion object {
            val EMPTY = HintLabelParams(hint = null)
        }
    }
}
