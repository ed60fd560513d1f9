/*
 * Material switch whose disabled alpha and enabled flag come from the CyvatixSwitch styleable in
 * init. setEnabled sets alpha to 1 when enabled and to disabledAlpha otherwise, so the two stay in
 * step.
 */
package cyvatix.common.ui.switchmaterial

import android.content.Context
import android.util.AttributeSet
import cyvatix.common.ui.R.styleable
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import ru.cyvatix.core.R

open class CyvatixSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : SwitchMaterial(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.switchStyle, R.style.Widget_Cyvatix_Switch),
    attrs,
    R.attr.switchStyle,
) {

    open var disabledAlpha: Float = 0.4f
        set(value) {
            field = value
            isEnabled = isEnabled
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            styleable.CyvatixSwitch,
            R.attr.switchStyle,
            R.style.Widget_Cyvatix_Switch
        ).apply {
            // Alpha is read first so that the following isEnabled assignment applies the styled
            // alpha; both fall back to current values.
            disabledAlpha = getFloat(1, disabledAlpha)
            isEnabled = getBoolean(0, isEnabled)
            recycle()
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        alpha = if (isEnabled) 1f else disabledAlpha
        super.setEnabled(isEnabled)
    }
}
