/*
 * Compound view that inflates a layout with a radio button and a title, and mirrors its isChecked
 * and text properties into those children. Starting values come from the styled attributes read in
 * init. Each click flips the checked state.
 */
package cyvatix.profile.old.screen.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.bruimafia.officialtickets.R

class RightSideRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The setter looks up the inflated child, so it works only once init has inflated the layout;
     * the default initializer sets the backing field without calling the setter.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            findViewById<RadioButton>(R.id.radioButton).isChecked = value
        }

    var text: String = ""
        set(value) {
            field = value
            findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text = value
        }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_right_side_radio_button, this, true)

        // Makes touches reach performClick, which does the toggling.
        isClickable = true

        with(
            context.theme.obtainStyledAttributes(
                attrs,
                cyvatix.profile.R.styleable.RightSideRadioButton,
                0, 0
            )
        ) {
            // If attribute index 1 is absent, the current text is kept; the setter still runs and
            // writes it into the title view.
            text = getString(1) ?: text
            isChecked = getBoolean(0, isChecked)
            recycle()
        }
    }

    override fun performClick(): Boolean {
        isChecked = !isChecked
        return super.performClick()
    }
}
