/*
 * Material checkbox whose start padding, disabled alpha and enabled state come from styled
 * attributes read once in init. Start padding applies only while text is non-null and is reapplied
 * after each setText. Alpha is driven from setEnabled.
 */
package cyvatix.common.ui.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cyvatix.common.ui.R.styleable
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import ru.cyvatix.core.R

open class CyvatixCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCheckBox(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_Cyvatix_CheckBox),
    attrs,
    R.attr.checkboxStyle,
) {

    open var checkBoxPadding: Int = 0
        set(value) {
            field = value
            // A null text gets zero start padding; top, end and bottom keep their current values.
            val start = if (text != null) field else .0f.toInt()
            setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
        }

    open var disabledAlpha: Float = 0.4f
        set(value) {
            field = value
            isEnabled = isEnabled
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            styleable.CyvatixCheckBox,
            R.attr.checkboxStyle,
            R.style.Widget_Cyvatix_CheckBox
        ).apply {
            checkBoxPadding = getDimensionPixelSize(2, checkBoxPadding)
            // Alpha is read before the enabled flag, so the setEnabled call below already uses the
            // styled value; each read falls back to the current value.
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
        checkBoxPadding = checkBoxPadding
    }
}
