/*
 * Material radio button whose init reads start padding, disabled alpha and the enabled flag from
 * the CyvatixRadioButton styleable, defaulting to the radio-button style. Start padding is kept
 * only while text is non-null and is reset after every setText, and setEnabled maps the enabled
 * state to alpha.
 */
package cyvatix.common.ui.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cyvatix.common.ui.R.styleable
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import ru.cyvatix.core.R

open class CyvatixRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialRadioButton(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_Cyvatix_RadioButton),
    attrs,
    R.attr.radioButtonStyle,
) {

    open var radioButtonPadding: Int = 0
        set(value) {
            field = value
            val start = if (text != null) field else .0f.toInt()
            setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
        }

    open var disabledAlpha: Float = 0.4f
        set(value) {
            field = value
            // Assigning isEnabled to itself re-runs setEnabled, so a changed value shows at once
            // while the button is disabled.
            isEnabled = isEnabled
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            styleable.CyvatixRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_Cyvatix_RadioButton
        ).apply {
            radioButtonPadding =
                getDimensionPixelSize(2, radioButtonPadding)
            disabledAlpha = getFloat(1, disabledAlpha)
            isEnabled = getBoolean(0, isEnabled)
            recycle()
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        alpha = if (isEnabled) 1f else disabledAlpha
        super.setEnabled(isEnabled)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Self-assignment reapplies start padding, since the new text may be null or non-null.
        radioButtonPadding = radioButtonPadding
    }
}
