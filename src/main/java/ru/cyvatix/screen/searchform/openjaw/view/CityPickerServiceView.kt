/*
 * Compound view that inflates its own layout, attaches a state-list animator, and fills its icon,
 * icon background and label from XML attributes of the CityPickerServiceView styleable.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cyvatix.base.R.styleable
import ru.bruimafia.officialtickets.R

class CityPickerServiceView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_city_picker_service, this, true)

        // The state-list animator plays the animations defined for view state changes, such as
        // pressed, on the whole layout.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.service_state_animator,
        )

        // Attribute indices: 0 - image, 1 - background, 2 - text
        context.obtainStyledAttributes(attrs, styleable.CityPickerServiceView).apply {
            // The inner views exist only after the inflate above, so the attributes are read
            // afterwards. An attribute left out of the XML yields null, which leaves the
            // background, image or text empty.
            findViewById<ImageView>(R.id.serviceImageView).background = getDrawable(1)
            findViewById<ImageView>(R.id.serviceImageView).setImageDrawable(getDrawable(0))
            findViewById<TextView>(R.id.serviceTextView).text = getText(2)
        }.recycle()
    }
}
